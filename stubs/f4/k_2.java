// Stands in for Play services' connection error messages.
package f4;

import android.content.Context;

public final class k_2 {
    /**
     * Fixed English text here; Play services picks a localized message per code from its
     * resources.
     */
    public static String b(Context context, int code) {
        return code == 18 ? "Google Play services is updating." : "Google Play services error " + code + ".";
    }
}
