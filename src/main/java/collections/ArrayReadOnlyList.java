/*
 * Fixed list over a copy of the given array, so later changes to the caller's array don't reach
 * it. Reads go through get and size. Writes fall back to AbstractList and throw
 * UnsupportedOperationException.
 */
package collections;

public final class ArrayReadOnlyList extends ReadOnlyList {
    public static final ArrayReadOnlyList EMPTY = new ArrayReadOnlyList();
    public final Object[] items;

    public ArrayReadOnlyList(Object... items) {
        this.items = items.clone();
    }

    public Object get(int i) {
        return items[i];
    }

    public int size() {
        return items.length;
    }
}
