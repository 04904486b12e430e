/*
 * Sends values on one named channel of a Messenger, encoding each with its MessageCodec first. The
 * reply goes through unchanged, so with EngineMessenger it is never called when no handler is set
 * for the name.
 */
package messaging;

import channel.MessageCodec;
import channel.Messenger;
import reply.Reply;

public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encode(message), reply);
    }
}
