/*
 * Encodes method calls and their answers as JSON through MessageCodec. A call is an object with
 * "method" and "args" keys. A success is a one-element list and an error is a three-element list,
 * so a reader can tell the two apart by length.
 */
package channel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import messaging.MethodInvocation;

public final class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec();

    public ByteBuffer encodeCall(MethodInvocation call) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", call.method);
        map.put("args", call.arguments);
        return MessageCodec.INSTANCE.encode(map);
    }

    public MethodInvocation decodeCall(ByteBuffer message) {
        Map<?, ?> map = (Map<?, ?>) MessageCodec.INSTANCE.decode(message);
        // A message that doesn't decode to a JSON object fails the cast with ClassCastException; a
        // missing key yields a null method or null arguments.
        return new MethodInvocation((String) map.get("method"), map.get("args"));
    }

    public ByteBuffer encodeSuccess(Object result) {
        // Even a null result is wrapped, giving the list [null], so success stays distinguishable
        // from notImplemented's null buffer.
        return MessageCodec.INSTANCE.encode(Arrays.asList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        // The list always holds exactly code, message and details, in that order, each possibly
        // null.
        return MessageCodec.INSTANCE.encode(Arrays.asList(code, message, details));
    }
}
