// Stands in for Play services' Preconditions.
package f4;

public final class u_2 {
    public static <T> T f(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
