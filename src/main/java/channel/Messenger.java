/*
 * Carries raw messages between named channels and lets one handler be registered for each channel
 * name.
 */
package channel;

import java.nio.ByteBuffer;

import reply.Reply;

public interface Messenger {
    void send(String channel, ByteBuffer message, Reply reply);

    void setMessageHandler(String channel, MessageHandler handler);
}
