/*
 * Decodes the zero-terminated UTF-8 text found at a position in a shared byte buffer and appends
 * it to a caller's StringBuilder.
 */
package table;

import java.nio.charset.StandardCharsets;

import bytes.ByteView;

// A zero-terminated UTF-8 string starting at start.
public final class Element {
    public static final Element EMPTY = new Element(new ByteView(new byte[] {0}), 0, 0);

    public final ByteView buffer;
    public final int start;
    public final int width;

    public Element(ByteView buffer, int start, int width) {
        this.buffer = buffer;
        this.start = start;
        this.width = width;
    }

    public void appendTo(StringBuilder builder) {
        int end = start;
        // Scans forward to the first zero byte and ignores width. For the bytes 'h', 'i', 0 read
        // from start 0, end stops at 2 and "hi" is appended; EMPTY holds a lone zero, so it
        // appends nothing.
        while(buffer.data[end] != 0) {
            ++end;
        }
        builder.append(new String(buffer.data, start, end - start, StandardCharsets.UTF_8));
    }
}
