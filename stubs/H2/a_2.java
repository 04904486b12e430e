// Stands in for the login SDK's log helper.
package H2;

import android.util.Log;

public final class a_2 {
    public static void j(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
