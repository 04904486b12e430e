/*
 * Keeps layout callback wrappers in a copy-on-write list, so iterating over them is unaffected by
 * additions or removals made meanwhile.
 */
package layout;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LayoutBackend {
    public final CopyOnWriteArrayList<LayoutCallbackWrapper> callbacks = new CopyOnWriteArrayList<>();
}
