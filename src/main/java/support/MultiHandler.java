/*
 * Answers method calls on a channel. activateSystemCursor succeeds with true, and every other
 * method is reported as not implemented, whatever kind and payload hold.
 */
package support;

import channel.CallHandler;
import messaging.MethodInvocation;
import result.CallResult;

public final class MultiHandler implements CallHandler {
    public final int kind;
    public Object payload;

    public MultiHandler(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    // Kind 20: the mouse cursor channel.
    @Override
    public void onCall(CallResult result, MethodInvocation call) {
        if ("activateSystemCursor".equals(call.method)) {
            result.success(true);
        } else {
            result.notImplemented();
        }
    }
}
