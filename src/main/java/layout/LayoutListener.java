/*
 * Notified with an activity and its new layout.
 */
package layout;

import android.app.Activity;

import windowinfo.LayoutInfo;

public interface LayoutListener {
    void onLayoutChanged(Activity activity, LayoutInfo layout);
}
