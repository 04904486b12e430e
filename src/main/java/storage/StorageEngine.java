/*
 * Declares an empty final class with no state and no behavior.
 */
package storage;

public final class StorageEngine {
}
