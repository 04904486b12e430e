/*
 * Collects entries in a mutable HashMap and builds a HashReadOnlyMap from them. Each built map
 * copies the entries, so later put calls don't change maps already built.
 */
package builders;

import collections.HashReadOnlyMap;
import java.util.HashMap;

public final class ReadOnlyMapBuilder {
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    public HashReadOnlyMap build() {
        return new HashReadOnlyMap(entries);
    }
}
