// Stands in for the updating dialog's package-added callback.
package y2;

import android.app.Dialog;

import app.tasks.TaskRunnable;

public class c_2 implements Runnable {
    public final TaskRunnable a;
    public final Dialog b;

    public c_2(TaskRunnable a, Dialog b, boolean kind) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        e4.l_2 callback = (e4.l_2) a.owner;
        callback.c.set(null);
        callback.g.n.sendMessage(callback.g.n.obtainMessage(3));
        if (b.isShowing()) {
            b.dismiss();
        }
    }
}
