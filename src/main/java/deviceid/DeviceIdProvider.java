/*
 * Base for providers that keep an Android Context and an integer kind given at construction.
 */
package deviceid;

import android.content.Context;

public abstract class DeviceIdProvider {
    public final Context context;
    public final int kind;

    protected DeviceIdProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
