/*
 * Marker type for anything passed to LoadCallback.
 */
package load;

public interface Loadable {
}
