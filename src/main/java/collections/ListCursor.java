package collections;

import java.util.Iterator;

public final class ListCursor implements Iterator<Object> {
    public final Object[] items;
    public int index;

    public ListCursor(Object[] items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.length;
    }

    public Object next() {
        return items[index++];
    }
}
