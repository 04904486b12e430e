/*
 * A device id provider that passes its context and a kind to DeviceIdProvider, using 4 when no
 * kind is given.
 */
package vendor;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class ExtraVendorIdProvider extends DeviceIdProvider {
    public ExtraVendorIdProvider(Context context) {
        this(context, 4);
    }

    public ExtraVendorIdProvider(Context context, int kind) {
        super(context, kind);
    }
}
