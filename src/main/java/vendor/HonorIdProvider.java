/*
 * A device id provider that always passes kind 0 to DeviceIdProvider.
 */
package vendor;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class HonorIdProvider extends DeviceIdProvider {
    public HonorIdProvider(Context context) {
        super(context, 0);
    }
}
