/*
 * Ties a layout callback to its activity and to the executor it should run on.
 */
package layout;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import windowinfo.LayoutInfo;

public final class LayoutCallbackWrapper {
    public final Activity activity;
    public final Executor executor;
    public final Consumer<LayoutInfo> callback;
    /**
     * Starts null and is the only mutable field; it holds whatever layout was last stored for this
     * callback.
     */
    public LayoutInfo lastLayout;

    public LayoutCallbackWrapper(Activity activity, Executor executor, Consumer<LayoutInfo> callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }
}
