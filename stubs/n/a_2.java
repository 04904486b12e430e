// Stands in for androidx ArchTaskExecutor.
package n;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 c0() {
        return INSTANCE;
    }

    public void d0(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
