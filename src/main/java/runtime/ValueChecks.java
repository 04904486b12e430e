/*
 * Null-safe equality: two nulls are equal, one null isn't, and otherwise first.equals(second)
 * decides.
 */
package runtime;

import java.util.Objects;

public final class ValueChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
