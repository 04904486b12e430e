/*
 * Reports how a Loadable finished. Completion and cancellation pass two times in milliseconds. A
 * failure passes the error and the error count so far, and returns the RetryAction to take next.
 */
package load;

import java.io.IOException;

import retry.RetryAction;

public interface LoadCallback {
    RetryAction onLoadFailed(Loadable loadable, IOException error, int errorCount);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);
}
