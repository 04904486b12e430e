/*
 * Empty value type returned by LoadCallback.onLoadFailed.
 */
package retry;

public final class RetryAction {
}
