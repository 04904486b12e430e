/*
 * Holds the default tint blend mode, SRC_IN, which keeps the drawable's shape and replaces its
 * color with the tint.
 */
package widget;

import android.graphics.PorterDuff;

public final class TintHelper {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
}
