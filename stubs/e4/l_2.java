// Stands in for the lifecycle callback that resolves connection errors.
package e4;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

public class l_2 extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public volatile boolean b;
    public final AtomicReference<A_2> c = new AtomicReference<>();
    public final c4.d_2 e = new c4.d_2();
    public final d_2 g;

    public l_2(f fragment, d_2 g) {
        super(fragment);
        this.g = g;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        A_2 pending = c.getAndSet(null);
        g.g(new c4.a_2(13), pending == null ? -1 : pending.a);
    }
}
