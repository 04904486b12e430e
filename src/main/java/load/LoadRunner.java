/*
 * Holds one shared RetryAction instance named NO_RETRY.
 */
package load;

import retry.RetryAction;

public final class LoadRunner {
    public static final RetryAction NO_RETRY = new RetryAction();
}
