// Stands in for Play services' ConnectionResult: status code and resolution.
package c4;

import android.app.PendingIntent;

public class a_2 {
    public final int b;
    public PendingIntent c;

    public a_2(int b) {
        this.b = b;
    }
}
