/*
 * Offers lookups over its own HashMap copy of the given entries, so later changes to the source
 * map don't reach it. get returns null both for a missing key and for a key mapped to null.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

public final class HashReadOnlyMap extends ReadOnlyMap {
    public static final HashReadOnlyMap EMPTY = new HashReadOnlyMap(Map.of());
    public final Map<Object, Object> entries;

    public HashReadOnlyMap(Map<Object, Object> entries) {
        this.entries = new HashMap<>(entries);
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
