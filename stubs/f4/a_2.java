// Stands in for the IAccountAccessor stub class.
package f4;

public final class a_2 {
    public static int b;
}
