/*
 * A device id provider that forwards its context and a caller-chosen kind to DeviceIdProvider.
 */
package vendor;

import android.content.Context;

import deviceid.DeviceIdProvider;

public final class VendorIdProvider extends DeviceIdProvider {
    public VendorIdProvider(Context context, int kind) {
        super(context, kind);
    }
}
