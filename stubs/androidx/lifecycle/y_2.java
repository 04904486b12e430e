// Stands in for androidx LiveData: value, pending value and its post runnable.
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object e;
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        h(value);
    };

    /**
     * Only stores the value; LiveData's setValue also requires the main thread, bumps the version
     * and notifies observers.
     */
    public void h(Object value) {
        e = value;
    }
}
