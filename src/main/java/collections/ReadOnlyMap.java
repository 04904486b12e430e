/*
 * Abstract base for the read-only maps; builder() returns a fresh ReadOnlyMapBuilder on every
 * call.
 */
package collections;

import builders.ReadOnlyMapBuilder;

public abstract class ReadOnlyMap {
    public static ReadOnlyMapBuilder builder() {
        return new ReadOnlyMapBuilder();
    }
}
