/*
 * Binds a method-call handler to one named channel of a Messenger. Each incoming message is
 * decoded into a MethodInvocation by the CallCodec. The handler gets it together with a CallResult
 * that encodes the answer with the same codec and passes it to that message's reply.
 */
package channel;

import result.CallResult;

public final class CallChannel {
    public final Messenger messenger;
    public final String name;
    public final CallCodec codec;

    public CallChannel(Messenger messenger, String name, CallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setCallHandler(CallHandler handler) {
        // With EngineMessenger, a second handler set under the same name replaces the first.
        messenger.setMessageHandler(name, (message, reply) -> handler.onCall(new CallResult(reply, codec), codec.decodeCall(message)));
    }
}
