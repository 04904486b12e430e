/*
 * HashMap whose lookup returns a default when the key is missing or maps to null.
 */
package task;

import java.util.HashMap;

public final class DefaultMap extends HashMap {
    public final Object getString(String key, String defaultValue) {
        if (containsKey(key) && get(key) != null) {
            return get(key);
        }
        return defaultValue;
    }
}
