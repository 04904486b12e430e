/*
 * Reads colors from the current theme by attribute and provides the state sets that color state
 * lists are built from. The disabled set uses the negated enabled attribute, so it matches any
 * state that lacks enabled.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeColors {
    public static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    public static final int[] CHECKED_STATES = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATES = new int[0];

    public static int getThemeColor(Context context, int attr) {
        try (TypedArray a = context.obtainStyledAttributes(new int[]{attr})) {
            // try-with-resources closes the typed array; an attribute that holds no color resolves
            // to 0.
            return a.getColor(0, 0);
        }
    }

    public static ColorStateList getThemeColorList(Context context, int attr) {
        try (TypedArray a = context.obtainStyledAttributes(new int[]{attr})) {
            return a.getColorStateList(0);
        }
    }

    public static int getDisabledThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        int color = getThemeColor(context, attr);
        // Scales only the alpha byte by the theme's disabledAlpha and keeps the RGB bits. For
        // 0xFF112233 and a disabledAlpha of 0.5, 255 × 0.5 = 127.5, which rounds to 128 and gives
        // 0x80112233.
        return Math.round((color >>> 24) * value.getFloat()) << 24 | color & 0xffffff;
    }
}
