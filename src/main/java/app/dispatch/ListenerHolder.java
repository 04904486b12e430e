/*
 * Holds one mutable NetworkListener reference in a public field.
 */
package app.dispatch;

public final class ListenerHolder {
    public NetworkListener listener;
}
