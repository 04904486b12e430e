/*
 * Holds request parameters in a thread-safe map, along with the report being filled and the host
 * configuration. The typed getters fall back to a default when a key is absent.
 */
package auth;

import config.HostConfig;
import report.LogReport;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthBundle extends ConcurrentHashMap<String, Object> {
    public final LogReport logReport = new LogReport();
    public HostConfig hostConfig;

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        // ConcurrentHashMap never stores null values, so null here means the key is absent; other
        // values are rendered with toString, e.g. an Integer 4 gives "4".
        return value == null ? defaultValue : value.toString();
    }

    public boolean getBoolean(String key) {
        // Only a stored Boolean.TRUE counts; the string "true" or a missing key gives false.
        return Boolean.TRUE.equals(get(key));
    }

    public void b(String key, int value) {
        put(key, value);
    }

    public LogReport getLogReport() {
        return this.logReport;
    }

    public HostConfig getHostConfig() {
        return this.hostConfig;
    }
}
