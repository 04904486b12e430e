/*
 * Base for background jobs. Subclasses put their work in execute, and the final run method catches
 * any Throwable. When a bundle exists, run adds the Throwable to the bundle's log report, and it
 * always prints the stack trace, so nothing escapes to the executing thread.
 */
package util;

import android.content.Context;

import auth.AuthBundle;

public abstract class BaseTask implements Runnable {
    public final Context context;
    public final AuthBundle bundle;

    public BaseTask() {
        this(null, null);
    }

    public BaseTask(Context context, AuthBundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable th) {
            if (this.bundle != null) {
                this.bundle.getLogReport().exceptions.add(th);
            }
            th.printStackTrace();
        }
    }
}
