// Stands in for the IAccountAccessor proxy over a remote binder.
package f4;

import android.os.IBinder;

public class F_2 implements e_2 {
    public final IBinder a;

    public F_2(IBinder a) {
        this.a = a;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
