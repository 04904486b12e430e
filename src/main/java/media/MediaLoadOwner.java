/*
 * Mutable holder of a completion flag and a source object.
 */
package media;

public final class MediaLoadOwner {
    public boolean completed;
    public Object source;
}
