/*
 * Loads drawables by resource id and shares PorterDuffColorFilter instances across callers through
 * a static map keyed by color and mode.
 */
package widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.List;

public final class DrawableCache {
    public static final HashMap<List<Object>, PorterDuffColorFilter> FILTERS = new HashMap<>();

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        // List.of(color, mode) compares by element, so any equal pair of color and mode finds the
        // filter already created for it.
        return FILTERS.computeIfAbsent(List.of(color, mode), k -> new PorterDuffColorFilter(color, mode));
    }
}
