/*
 * A Runnable that passes its stored LayoutInfo to the wrapper's callback each time it runs. The
 * kind value is stored but is never read by run.
 */
package tasks;

import layout.LayoutCallbackWrapper;
import windowinfo.LayoutInfo;

// Kind 6 hands a layout to the wrapper's callback.
public final class Task implements Runnable {
    public final LayoutCallbackWrapper wrapper;
    public final int kind;
    public final LayoutInfo layout;

    public Task(LayoutCallbackWrapper wrapper, int kind, LayoutInfo layout) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        wrapper.callback.accept(layout);
    }
}
