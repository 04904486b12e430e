/*
 * Robolectric tests for ResourceHelper's color and drawable helpers under the AppTheme style from
 * the app.sdk package, which the instance initializer applies before any attribute lookup. color
 * resolves a color state list for a resource id and picks the color for the given states, with 1
 * as the fallback, so a state the list does not cover would show up as 1. The expected values are
 * the colors that the resources and the theme supply.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.R.attr;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import widget.DrawableCache;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTintTest {
    final Context c = RuntimeEnvironment.getApplication();
    final ResourceHelper h = new ResourceHelper();

    { c.setTheme(c.getResources().getIdentifier("AppTheme", "style", "app.sdk")); }

    int color(int id, int... states) {
        return h.resolveColorStateList(c, id).getColorForState(states, 1);
    }

    @Test
    public void resolveColorStateList() {
        assertEquals(0xFF607D8B, color(2131230740));
        assertEquals(0xFF9C27B0, color(2131230786));
        assertEquals(0xFF795548, color(2131230781));
        assertEquals(0xFFFF5722, color(2131230778));
        assertEquals(0xFF757575, color(2131230749));
        assertEquals(0xFF009688, color(2131230797));
        assertEquals(0xFF3F51B5, color(2131230730));
        // An id the helper does not handle yields null rather than a list.
        assertNull(h.resolveColorStateList(c, 2131230720));
        assertFalse(ResourceHelper.contains2(1, new int[0]));
        // For this id, the disabled state, the enabled state, and enabled plus checked each
        // resolve to a different color.
        assertEquals(0xFFBDBDBD, color(2131230785));
        assertEquals(0xFF2196F3, color(2131230785, attr.state_enabled, attr.state_checked));
        assertEquals(0xFFFAFAFA, color(2131230785, attr.state_enabled));
        // Applying ThumbPlain with force set to true overrides the theme's attributes. Afterwards
        // the disabled color keeps the enabled color's RGB and carries alpha 0x42 instead of its
        // own grey, while the other states are unchanged.
        c.getTheme().applyStyle(c.getResources().getIdentifier("ThumbPlain", "style", "app.sdk"), true);
        assertEquals(0x42FAFAFA, color(2131230785));
        assertEquals(0xFF2196F3, color(2131230785, attr.state_enabled, attr.state_checked));
        assertEquals(0xFFFAFAFA, color(2131230785, attr.state_enabled));
    }

    @Test
    public void createColorStateList() {
        // With no states given, the disabled entry is chosen; pressed and focused share a color
        // that differs from plain enabled.
        assertEquals(0x42D6D7D7, color(2131230727));
        assertEquals(0xFFCC1A56, color(2131230727, attr.state_enabled, attr.state_pressed));
        assertEquals(0xFFCC1A56, color(2131230727, attr.state_enabled, attr.state_focused));
        assertEquals(0xFFE91E63, color(2131230727, attr.state_enabled));
        assertEquals(0x1F000000, color(2131230722, attr.state_enabled, attr.state_pressed));
    }

    @Test
    public void tintDrawable() {
        ColorDrawable a = new ColorDrawable(), b = new ColorDrawable();
        ResourceHelper.tintDrawable(a, 0xFF112233);
        ResourceHelper.tintDrawable(b, 0xFF112233);
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.SRC_IN), a.getColorFilter());
        // An equal color and mode reuse one cached filter instance across drawables.
        assertSame(a.getColorFilter(), b.getColorFilter());
    }

    @Test
    public void createProgressDrawable() {
        // Builds a three-layer progress drawable at the app icon size.
        LayerDrawable d = ResourceHelper.createProgressDrawable(new DrawableCache(), c, android.R.dimen.app_icon_size);
        int size = c.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        int[] ids = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
        for (int i = 0; i < 3; i++) {
            assertEquals(ids[i], d.getId(i));
            assertEquals(size, ((BitmapDrawable) d.getDrawable(i)).getBitmap().getWidth());
        }
        // The background and progress layers share one bitmap, while the secondary layer's bitmap
        // differs from it at pixel (1,1).
        assertSame(((BitmapDrawable) d.getDrawable(0)).getBitmap(), ((BitmapDrawable) d.getDrawable(2)).getBitmap());
        assertNotEquals(((BitmapDrawable) d.getDrawable(0)).getBitmap().getPixel(1, 1), ((BitmapDrawable) d.getDrawable(1)).getBitmap().getPixel(1, 1));
    }
}
