// Stands in for the switcher's network callback.
package K4;

import android.net.ConnectivityManager;
import android.net.Network;

public class c_2 extends ConnectivityManager.NetworkCallback {
    public final d_2 a;

    public c_2(d_2 a, int kind) {
        this.a = a;
    }

    @Override
    public void onAvailable(Network network) {
        a.c(true, network);
    }

    @Override
    public void onUnavailable() {
        a.c(false, null);
    }
}
