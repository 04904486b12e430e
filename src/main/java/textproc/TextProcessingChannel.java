/*
 * Builds a call channel named flutter/processtext when constructed and installs an
 * EngineDispatcher given this object and 24; the processor field is set elsewhere.
 */
package textproc;

import channel.CallChannel;
import channel.CallCodec;
import channel.Messenger;
import engine.bridge.EngineDispatcher;
import processing.TextProcessor;

public final class TextProcessingChannel {
    public TextProcessor processor;

    public TextProcessingChannel(Messenger messenger) {
        new CallChannel(messenger, "flutter/processtext", CallCodec.INSTANCE).setCallHandler(new EngineDispatcher(this, 24));
    }
}
