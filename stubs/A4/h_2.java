// Stands in for the Tasks Task: its lock, failure and result.
package A4;

public class h_2 {
    public final Object b = new Object();
    public Exception e;
    public Object f;

    /**
     * An unfinished task returns f here; the Tasks Task throws IllegalStateException, and wraps
     * failures in RuntimeExecutionException.
     */
    public Object g() {
        synchronized (b) {
            if (e != null) {
                throw new RuntimeException(e);
            }
            return f;
        }
    }
}
