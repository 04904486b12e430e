// Stands in for kotlinx's handleCoroutineException: the thread's handler gets the throwable.
package a6;

public final class x_2 {
    /**
     * The context is ignored here; kotlinx tries the context's CoroutineExceptionHandler before
     * the thread's handler.
     */
    public static void e(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
