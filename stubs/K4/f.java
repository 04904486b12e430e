// Stands in for the login SDK's settings: m, the cellular request timeout in seconds.
package K4;

public final class f {
    public static int m;
}
