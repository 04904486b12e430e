/*
 * Receives the encoded answer to a message, or null.
 */
package reply;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
