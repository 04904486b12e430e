/*
 * Builds a call channel named flutter/spellcheck when constructed and installs an EngineDispatcher
 * given this object and 25; the handler field is left for other code to set.
 */
package spellcheck;

import channel.CallChannel;
import channel.CallCodec;
import channel.Messenger;
import engine.bridge.EngineDispatcher;

public final class SpellCheckChannel {
    public io.flutter.plugin.editing.g_2 handler;

    public SpellCheckChannel(Messenger messenger) {
        new CallChannel(messenger, "flutter/spellcheck", CallCodec.INSTANCE).setCallHandler(new EngineDispatcher(this, 25));
    }
}
