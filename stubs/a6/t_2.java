// Stands in for kotlinx's CoroutineDispatcher over an executor.
package a6;

import java.util.concurrent.Executor;

public class t_2 {
    public final Executor a;

    public t_2(Executor a) {
        this.a = a;
    }

    public boolean f() {
        return true;
    }

    /**
     * Rejected execution propagates here; kotlinx's executor dispatcher cancels the job and reruns
     * the block on Dispatchers.IO.
     */
    public void e(Object context, Runnable block) {
        a.execute(block);
    }
}
