package collections;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList<Object> {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(new Object[0]);
}
