/*
 * Receives raw messages for one channel and answers them through the given Reply.
 */
package channel;

import java.nio.ByteBuffer;

import reply.Reply;

public interface MessageHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
