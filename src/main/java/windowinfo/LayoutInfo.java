/*
 * Declares an empty final class with no fields or methods.
 */
package windowinfo;

public final class LayoutInfo {
}
