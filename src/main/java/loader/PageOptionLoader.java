/*
 * Captures the shared RequestManager singleton once, when the loader is created.
 */
package loader;

import net.RequestManager;

public final class PageOptionLoader {
    public final Object requestManager = RequestManager.getInstance();
}
