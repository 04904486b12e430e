/*
 * Converts a stored backward offset into an absolute position. With width 2, the bytes 0x04, 0x00
 * at position 20 read as 4 and resolve to 16.
 */
package table;

import bytes.ByteView;

public final class Offsets {
    // Reads the little-endian unsigned offset of width bytes at position; it points back from there.
    public static int resolve(ByteView buffer, int position, int width) {
        long value = 0;
        for(int i = width - 1; i >= 0; --i) {
            value = value << 8 | (buffer.data[position + i] & 0xFF);
        }
        return (int) (position - value);
    }
}
