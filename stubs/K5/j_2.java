// Stands in for kotlin's EmptyCoroutineContext.
package K5;

public final class j_2 {
    public static final j_2 a = new j_2();
}
