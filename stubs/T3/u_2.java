// Stands in for the font-retrieved callback.
package T3;

import android.graphics.Typeface;

public interface u_2 {
    void d(Typeface typeface);
}
