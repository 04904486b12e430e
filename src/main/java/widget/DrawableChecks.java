/*
 * Reports whether a drawable may be mutated on the running platform. It returns false for
 * InsetDrawable and GradientDrawable below API 15 and for LayerDrawable below API 17, and true for
 * everything else.
 */
package widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public final class DrawableChecks {
    public static boolean canSafelyMutate(Drawable drawable) {
        int sdk = Build.VERSION.SDK_INT;
        return !(sdk < 15 && (drawable instanceof InsetDrawable || drawable instanceof GradientDrawable) || sdk < 17 && drawable instanceof LayerDrawable);
    }
}
