/*
 * Routes messages in-process by channel name. send calls the handler registered for that name at
 * once, on the caller's thread. setMessageHandler adds or replaces the handler for a name. A
 * dispatcher created with kind 21 is registered for "flutter/isolate" from the start.
 */
package engine;

import java.nio.ByteBuffer;
import java.util.HashMap;

import channel.MessageHandler;
import channel.Messenger;
import engine.bridge.EngineDispatcher;
import reply.Reply;

public final class EngineMessenger implements Messenger {
    public final HashMap<String, MessageHandler> handlers = new HashMap<>();

    public EngineMessenger() {
        handlers.put("flutter/isolate", new EngineDispatcher(this, 21));
    }

    @Override
    public void send(String channel, ByteBuffer message, Reply reply) {
        MessageHandler handler = handlers.get(channel);
        // A message for an unregistered channel is dropped, and its reply is never called.
        if (handler != null) {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        handlers.put(channel, handler);
    }
}
