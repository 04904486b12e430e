/*
 * Turns every remaining byte of a buffer into UTF-8 text. Reading moves the buffer's position to
 * its limit, so decoding the same buffer again yields an empty string.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class BufferCodec {
    public static String decode(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
