// Stands in for GoogleApiManager: its clients by key and its handler.
package e4;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public final Map<a_2, n_2> j = new ConcurrentHashMap<>();
    /**
     * Runs on the main looper here; GoogleApiManager uses its own background handler thread.
     */
    public final Handler n = new Handler(Looper.getMainLooper());

    /**
     * Always posts here; GoogleApiManager first tries an error notification and posts only if that
     * fails.
     */
    public void g(c4.a_2 result, int clientId) {
        n.sendMessage(n.obtainMessage(5, clientId, 0, result));
    }
}
