/*
 * Robolectric tests for TaskRunnable, which runs a payload against an owner according to an
 * integer type. rec builds a dynamic proxy for a callback interface that logs each method name
 * followed by its arguments and returns false or null. The is method then asserts the exact
 * sequence of calls a type made and clears the log. The tests cover callback forwarding, a
 * cellular network request, results delivered across threads, connection results and errors, and a
 * draining queue.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.graphics.Typeface;
import android.net.*;
import android.os.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final List<Object> log = new ArrayList<>();

    <T> T rec(Class<T> c) {
        // A method returning primitive boolean must get a value, because returning null would fail
        // on unboxing; every other return type gets null.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, a) -> {
            log.add(m.getName());
            if (a != null) log.addAll(Arrays.asList(a));
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }

    void run(Object payload, int type, Object owner) {
        new TaskRunnable(payload, type, owner).run();
    }

    void is(Object... e) {
        assertEquals(Arrays.asList(e), log);
        log.clear();
    }

    @Test
    public void callbacks() {
        e2.e_2 font = new e2.e_2();
        run(font, 0, Typeface.DEFAULT);
        // With no callback set, type 0 does nothing; once one is set, the callback receives the
        // typeface through d.
        is();
        font.b = rec(T3.u_2.class);
        run(font, 0, Typeface.DEFAULT);
        is("d", Typeface.DEFAULT);
        run(rec(C.a_2.class), 1, "v");
        is("accept", "v");
        A4.g_2 g = new A4.g_2();
        A4.h_2 t = new A4.h_2();
        t.e = new Exception();
        g.d = rec(A4.b_2.class);
        // Types 2, 3 and 4 act on whichever callback g.d holds: type 2 calls c with the payload,
        // type 3 calls a with the payload's exception, and type 4 calls b with its f value.
        run(t, 2, g);
        is("c", t);
        g.d = rec(A4.c_2.class);
        run(t, 3, g);
        is("a", t.e);
        t.e = null;
        t.f = "r";
        g.d = rec(H.b_2.class);
        run(t, 4, g);
        is("b", "r");
        I1.e_2 once = new I1.e_2();
        run(null, 5, once);
        I1.b_2 cb = rec(I1.b_2.class);
        // Type 5 fires only once per owner. A null payload does not use it up, and the second run
        // with cb logs nothing.
        run(cb, 5, once);
        run(cb, 5, once);
        is("c");
        d2.c_2 f = new d2.c_2();
        f.c = rec(d2.c_2.b.class);
        f.d = true;
        RuntimeException x = new RuntimeException();
        // With f.d set, type 9 hands the runnable's thrown exception to a on f.c.
        run((Runnable) () -> { throw x; }, 9, f);
        is("a", x);
        // At this point the thread policy is no longer the lax one; the test resets it to lax
        // before the next run.
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        // An unknown type reports a fixed error through a: the code, the message, and a JSON
        // object holding both.
        run(rec(w2.a_2.class), 99, new y2.f());
        assertEquals("[a, 200023, 登录超时, {\"resultCode\":\"200023\",\"desc\":\"登录超时\"}]", log.toString());
    }

    /**
     * A shadow that records the timeout and the request of each requestNetwork call before
     * delegating to the normal shadow.
     */
    @Implements(ConnectivityManager.class)
    public static class CM extends ShadowConnectivityManager {
        static int ms;
        static NetworkRequest req;

        @Implementation
        protected void requestNetwork(NetworkRequest r, ConnectivityManager.NetworkCallback c, int t) {
            ms = t;
            req = r;
            super.requestNetwork(r, c, t);
        }
    }

    @Test
    @Config(shadows = CM.class)
    public void cellular() {
        K4.d_2 d = new K4.d_2((ok, n) -> log.add(ok));
        K4.f.m = 5;
        run(RuntimeEnvironment.getApplication(), 7, d);
        // Type 7 requests a cellular network with a 4000 ms timeout and registers d.b on the
        // manager held in d.c.
        assertEquals(4000, CM.ms);
        assertTrue(CM.req.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertTrue(shadowOf((ConnectivityManager) d.c).getNetworkCallbacks().contains(d.b));
        // A null payload makes the callback report false.
        run(null, 7, d);
        is(false);
    }

    @Test
    public void loaderResult() throws Exception {
        b4.e_2 l = new b4.e_2();
        l.b = new Z.a_2() {
            public void h(Object v) {
                log.add(v);
            }
        };
        a0.a_2 t = new a0.a_2(), old = new a0.a_2();
        t.e = old.e = l;
        l.h = t;
        // A run for an owner other than the loader's current one (l.h) sets that owner's b to 3
        // and delivers nothing.
        run("old", 8, old);
        assertEquals(3, old.b);
        run("x", 8, t);
        // On the main thread, the current owner's value is delivered at once.
        is("x");
        assertEquals(3, t.b);
        Thread th = new Thread(() -> {
            for (String s : new String[]{"y", "z"}) {
                l.h = t;
                run(s, 8, t);
            }
        });
        th.start();
        th.join();
        // Runs made from a background thread deliver nothing right away; once the main looper
        // idles, only the last value, z, arrives.
        is();
        shadowOf(Looper.getMainLooper()).idle();
        is("z");
    }

    @Test
    public void connection() {
        e4.d_2 m = new e4.d_2();
        e4.n_2 n = new e4.n_2();
        E0.b_2 cb = new E0.b_2();
        cb.f = m;
        cb.c = new e4.a_2();
        cb.b = rec(d4.c_2.class);
        c4.a_2 bad = new c4.a_2(7);
        run(bad, 10, cb);
        // The first run finds no entry for cb.c in m.j and stores nothing; once the entry exists,
        // the failed result is stored in n.a.
        m.j.put(cb.c, n);
        assertNull(n.a);
        run(bad, 10, cb);
        assertSame(bad, n.a);
        run(new c4.a_2(0), 10, cb);
        // Over these three runs, the calls logged on cb.b are m, then c, then l with two null
        // arguments.
        is("m", "c", "l", null, null);
        e4.v_2 co = new e4.v_2();
        co.h = cb;
        co.f = cb.b;
        co.d = Set.of("s");
        z4.g_2 r = new z4.g_2();
        r.b = new c4.a_2(0);
        r.c = new f4.q_2();
        r.c.b = new Binder();
        r.c.c = r.b;
        run(r, 11, co);
        // A successful type 11 result stores a new f4.F_2 in cb.d and calls l and then k. A result
        // with code 8 instead leaves n.a holding a result whose b is 8 and calls only k.
        assertTrue(cb.d instanceof f4.F_2);
        is("l", cb.d, co.d, "k");
        r.b = new c4.a_2(8);
        run(r, 11, co);
        assertEquals(8, n.a.b);
        is("k");
    }

    @Test
    public void connectionError() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        e4.d_2 m = new e4.d_2();
        e4.l_2 l = new e4.l_2(new e4.f(act), m);
        c4.a_2 r = new c4.a_2(6);
        r.c = PendingIntent.getActivity(act, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        e4.A_2 p = new e4.A_2(r, 3);
        run(p, 12, l);
        // While l.b is false, the resolution is not started; once it is set, the pending intent is
        // started for result with request code 1.
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        l.b = true;
        run(p, 12, l);
        assertEquals(1, shadowOf(act).getNextStartedActivityForResult().requestCode);
        run(new e4.A_2(new c4.a_2(2), 3), 12, l);
        // Code 2 shows an error dialog.
        AlertDialog err = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(err.isShowing());
        l.c.set(p);
        run(new e4.A_2(new c4.a_2(13), 3), 12, l);
        // Code 13 clears the pending result held in l.c and queues message 5 on m.n.
        assertNull(l.c.get());
        assertTrue(m.n.hasMessages(5));
        PackageInstaller.SessionParams sp = new PackageInstaller.SessionParams(1);
        sp.setAppPackageName("com.google.android.gms");
        act.getPackageManager().getPackageInstaller().createSession(sp);
        // Once a package installer session exists for the named package, code 18 shows a new
        // dialog and registers an e4.q_2 receiver.
        run(new e4.A_2(new c4.a_2(18), 3), 12, l);
        AlertDialog upd = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(err, upd);
        assertTrue(upd.isShowing());
        assertTrue(shadowOf(act.getApplication()).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof e4.q_2));
    }

    @Test
    public void drain() {
        List<Runnable> posted = new ArrayList<>();
        f6.i d = new f6.i(new a6.t_2(posted::add));
        // Nineteen queued tasks plus the payload make twenty, and each one logs a single entry.
        for (int i = 1; i < 20; i++) d.a.add(() -> log.add(0));
        TaskRunnable r = new TaskRunnable((Runnable) () -> log.add(0), 13, d);
        r.run();
        // The first pass runs sixteen tasks and then posts itself once through the executor to
        // continue; the second pass runs the remaining four.
        assertEquals(16, log.size());
        assertEquals(List.of(r), posted);
        r.run();
        assertEquals(20, log.size());
    }
}
