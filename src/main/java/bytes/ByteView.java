/*
 * Wraps a byte array without copying it, so later writes to the array show through data.
 */
package bytes;

public final class ByteView {
    public final byte[] data;

    public ByteView(byte[] data) {
        this.data = data;
    }
}
