/*
 * Called once for each decoded method call; the handler answers through the CallResult it is
 * given.
 */
package channel;

import messaging.MethodInvocation;
import result.CallResult;

public interface CallHandler {
    void onCall(CallResult result, MethodInvocation call);
}
