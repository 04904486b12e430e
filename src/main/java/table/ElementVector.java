/*
 * Indexes a table of fixed-width relative offsets in a byte buffer and turns each entry into an
 * Element through Offsets.resolve.
 */
package table;

import bytes.ByteView;

// length offsets of elementSize bytes each, from offset in buffer, each pointing back to its element.
public final class ElementVector {
    public final ByteView buffer;
    public final int offset;
    public final int elementSize;
    public final int length;

    public ElementVector(ByteView buffer, int offset, int elementSize, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.elementSize = elementSize;
        this.length = length;
    }

    public Element elementAt(int index) {
        // An index at or past length yields the shared EMPTY element. For offset 8, elementSize 4
        // and index 2 the entry sits at 16, and a stored value of 6 makes the element start at 10.
        return index >= length ? Element.EMPTY : new Element(buffer, Offsets.resolve(buffer, index * elementSize + offset, elementSize), 1);
    }
}
