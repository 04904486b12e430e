// Stands in for Play services' LifecycleFragment of an activity.
package e4;

import android.app.Activity;
import android.content.Intent;

public class f {
    public final Activity a;

    public f(Activity a) {
        this.a = a;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        a.startActivityForResult(intent, requestCode);
    }
}
