/*
 * msToUs multiplies by 1000, e.g. 3 gives 3000.
 */
package playerutil;

public class TimeUtil {
    public static long msToUs(long ms) {
        return ms * 1000;
    }
}
