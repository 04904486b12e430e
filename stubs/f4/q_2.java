// Stands in for Play services' ResolveAccountResponse.
package f4;

import android.os.IBinder;

public class q_2 {
    public IBinder b;
    public c4.a_2 c;
}
