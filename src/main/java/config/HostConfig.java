/*
 * Host names that requests put into their URLs; PluginDispatcher.reportLog reads logHost.
 */
package config;

public final class HostConfig {
    public String configHost;
    public String pageOptionHost;
    public String logHost;
}
