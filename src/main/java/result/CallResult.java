/*
 * Answers one method call through its Reply. success and error encode through CallCodec.
 * notImplemented replies with a null buffer.
 */
package result;

import channel.CallCodec;
import reply.Reply;

public final class CallResult {
    public final Reply reply;
    public final CallCodec codec;

    public CallResult(Reply reply, CallCodec codec) {
        this.reply = reply;
        this.codec = codec;
    }

    public void success(Object result) {
        reply.reply(codec.encodeSuccess(result));
    }

    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeError(code, message, details));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}
