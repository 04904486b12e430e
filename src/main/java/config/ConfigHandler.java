/*
 * Shared state of one configuration fetch: a loading flag and the received config, both volatile
 * so writes from the fetching thread are seen elsewhere.
 */
package config;

import org.json.JSONObject;

public final class ConfigHandler {
    public volatile boolean loading;
    public volatile JSONObject config;
}
