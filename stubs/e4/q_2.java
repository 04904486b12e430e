// Stands in for the receiver that waits for Play services to be added again.
package e4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class q_2 extends BroadcastReceiver {
    public Context a;
    public final Runnable b;

    public q_2(Runnable b) {
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && "com.google.android.gms".equals(intent.getData().getSchemeSpecificPart())) {
            b.run();
            synchronized (this) {
                if (a != null) {
                    a.unregisterReceiver(this);
                }
                a = null;
            }
        }
    }
}
