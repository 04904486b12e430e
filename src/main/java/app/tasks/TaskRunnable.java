/*
 * Runs one of fourteen numbered actions, or a default, chosen by taskType, casting the stored
 * payload and owner to whatever types that action expects. Most cases forward a value to a
 * listener or callback. The larger ones deliver a loader result, resolve a Google Play services
 * connection failure, lay out a logo image, request a cellular network, carry out sign-in and
 * client connection steps, and drain a queue of runnables. The constructors only store their
 * arguments, so a taskType paired with the wrong payload or owner fails with a ClassCastException
 * when run() executes. Only case 13 reassigns payload, replacing it with each next queued task.
 */
package app.tasks;

import a6.t_2;
import a6.x_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.y_2;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import e4.A_2;
import e4.q_2;
import e4.v_2;

import f4.F_2;
import f4.u_2;

import java.util.Set;

import org.json.JSONObject;

// Shared runnable for several deferred callbacks; taskType selects the action run on payload and owner.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction; each value 0 to 13 picks a case in run(), and any other value falls
     * to the default timeout report.
     */
    public final int taskType;
    /**
     * Not final because case 13 overwrites it with each runnable it pulls from the dispatcher;
     * every other case only reads it.
     */
    public Object payload;
    /**
     * The object the action works on or through, such as a lock holder, loader task, connector or
     * coordinator; its expected type depends on taskType.
     */
    public final Object owner;

    /**
     * Stores the arguments unchanged; no type is checked until run() casts them.
     */
    public TaskRunnable(Object payload, int taskType, Object owner) {
        this.taskType = taskType;
        this.payload = payload;
        this.owner = owner;
    }

    // The flag only distinguishes this overload, which takes the owner first.
    public TaskRunnable(Object owner, Object payload, int taskType, boolean swapped) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Case 5: fires the callback in payload at most once per guard object, using guard.a as the
     * shared done flag. Of several runnables sharing one guard, only the first that holds a
     * non-null callback fires.
     */
    private void invokeOnce() {
        I1.e_2 guard = (I1.e_2) this.owner;
        boolean alreadyRun;
        // The flag is read and set under one lock, and only when a callback exists. A null
        // payload leaves it clear, so a later run can still fire. The callback runs outside the
        // lock.
        synchronized (guard) {
            alreadyRun = guard.a;
            if (!alreadyRun && this.payload != null) {
                guard.a = true;
            }
        }
        if (!alreadyRun) {
            I1.b_2 callback = (I1.b_2) this.payload;
            if (callback != null) {
                callback.c();
            }
        }
    }

    /**
     * Case 8: hands a finished background result to its loader. When the task's flag c is set, or
     * the task is no longer the loader's current task h, it only clears the loader's slot i_2 if
     * it matches and calls b(). Otherwise, unless d is set, it clears h and passes the data to the
     * listener.
     */
    private void deliverResult() {
        a0.a_2 task = (a0.a_2) this.owner;
        Object data = this.payload;
        if (task.c.get()) {
            b4.e_2 loader = task.e;
            if (loader.i_2 == task) {
                loader.i_2 = null;
                loader.b();
            }
        } else {
            b4.e_2 loader = task.e;
            if (loader.h != task) {
                if (loader.i_2 == task) {
                    loader.i_2 = null;
                    loader.b();
                }
            } else if (!loader.d) {
                loader.h = null;
                Z.a_2 listener = loader.b;
                if (listener != null) {
                    // On the main thread the value goes straight to h().
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        listener.h(data);
                    } else {
                        // Off the main thread the value is parked in listener.f under listener.a.
                        // A post is scheduled only when f still held the y_2.k marker, so results
                        // arriving before that post runs overwrite f and the last one is what gets
                        // delivered.
                        boolean postNeeded;
                        synchronized (listener.a) {
                            postNeeded = listener.f == y_2.k;
                            listener.f = data;
                        }
                        if (postNeeded) {
                            n.a_2.c0().d0(listener.j);
                        }
                    }
                }
            }
        }
        // Reached on every branch, so the task's state becomes 3 whether or not the data was
        // delivered.
        task.b = 3;
    }

    /**
     * Case 12: acts only while the owner's flag b is set. In order it tries launching the
     * failure's PendingIntent through GoogleApiActivity, showing the availability error dialog
     * when one exists for the code, a special progress dialog for code 18, and otherwise clears c
     * and reports the failure to g.
     */
    private void resolveConnectionError() {
        if (!((e4.l_2) this.owner).b) {
            return;
        }
        c4.a_2 connectionResult = ((A_2) this.payload).b;
        // A nonzero code with a PendingIntent is started for result with request code 1, carrying
        // the pending intent and the failing client id as extras.
        if (connectionResult.b != 0 && connectionResult.c != null) {
            LifecycleCallback callback = (e4.l_2) this.owner;
            e4.f fragment = callback.a;
            Activity activity = callback.a();
            PendingIntent pi = connectionResult.c;
            f4.u_2.f(pi);
            int clientId = ((A_2) this.payload).a;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", pi);
            intent.putExtra("failing_client_id", clientId);
            intent.putExtra("notify_manager", false);
            fragment.startActivityForResult(intent, 1);
        } else if (((e4.l_2) this.owner).e.a(((e4.l_2) this.owner).a(), connectionResult.b, null) != null) {
            c4.d_2 googleApiAvailability = ((e4.l_2) this.owner).e;
            Activity activity = ((e4.l_2) this.owner).a();
            e4.f fragment = ((e4.l_2) this.owner).a;
            int errorCode = connectionResult.b;
            googleApiAvailability.g(activity, fragment, errorCode, (e4.l_2) this.owner);
        } else if (connectionResult.b == 18) {
            // Play services is updating: show a progress dialog until the package is added again.
            e4.l_2 callback = (e4.l_2) this.owner;
            Activity activity = callback.a();
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            bar.setIndeterminate(true);
            bar.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(bar);
            builder.setMessage(f4.k_2.b(activity, 18));
            builder.setPositiveButton("", null);
            AlertDialog dialog = builder.create();
            c4.d_2.e(activity, dialog, "GooglePlayServicesUpdatingDialog", callback);
            Context applicationContext = callback.a().getApplicationContext();
            y2.c_2 onPackageAdded = new y2.c_2(this, dialog, false);
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            q_2 receiver = new q_2(onPackageAdded);
            // Below API 33 the no-flags overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                applicationContext.registerReceiver(receiver, filter);
            }
            // The unregister block below reads this context; while it is null nothing is
            // unregistered.
            receiver.a = applicationContext;
            // If c4.f.a returns false right away, the waiting is undone at once: c is cleared,
            // message 3 goes to the handler, the dialog is closed if showing, and the receiver is
            // unregistered and its context cleared under its own lock.
            if (!c4.f.a(applicationContext)) {
                callback.c.set(null);
                Handler handler = callback.g.n;
                handler.sendMessage(handler.obtainMessage(3));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                synchronized (receiver) {
                    Context registeredContext = receiver.a;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(receiver);
                    }
                    receiver.a = null;
                }
            }
        } else {
            // Any other code clears the pending state and passes the result with the client id to
            // g.
            int clientId = ((A_2) this.payload).a;
            ((e4.l_2) this.owner).c.set(null);
            ((e4.l_2) this.owner).g.g(connectionResult, clientId);
        }
    }

    @Override
    public final void run() {

        // Each case casts payload and owner to its own types, so a mismatch throws
        // ClassCastException here.
        switch (taskType) {
            case 0: {
                // Case 0: passes the Typeface in owner to the payload's callback b, doing nothing
                // when none is set.
                T3.u_2 fontCallback = ((e2.e_2) this.payload).b;
                if (fontCallback != null) {
                    fontCallback.d((Typeface) this.owner);
                }
                break;
            }
            // Case 1: the payload is a consumer that receives owner.
            case 1:
                ((C.a_2) this.payload).accept(this.owner);
                break;
            case 2:
                // Cases 2 to 4 share one pattern: the listener d is read and called while holding
                // the owner's lock c, so code taking that same lock cannot replace or clear it
                // mid-call.
                synchronized (((A4.g_2) this.owner).c) {
                    A4.b_2 listener = (A4.b_2) ((A4.g_2) this.owner).d;
                    if (listener != null) {
                        listener.c((A4.h_2) this.payload);
                    }
                }
                break;
            case 3:
                synchronized (((A4.g_2) this.owner).c) {
                    A4.c_2 listener = (A4.c_2) ((A4.g_2) this.owner).d;
                    if (listener != null) {
                        A4.h_2 task = (A4.h_2) this.payload;
                        Exception e;
                        // The exception is read under the task's own lock b, nested inside the
                        // owner's lock, and passed through f4.u_2.f before the listener gets it.
                        synchronized (task.b) {
                            e = task.e;
                        }
                        f4.u_2.f(e);
                        listener.a(e);
                    }
                }
                break;
            case 4:
                synchronized (((A4.g_2) this.owner).c) {
                    H.b_2 listener = (H.b_2) ((A4.g_2) this.owner).d;
                    if (listener != null) {
                        // Case 4 passes the value returned by the task's g() rather than the task
                        // itself.
                        listener.b(((A4.h_2) this.payload).g());
                    }
                }
                break;
            case 5:
                invokeOnce();
                break;
            case 6: {
                // Case 6: sets the loaded Bitmap on the logo view T, sizes it from the theme
                // values converted by a.a_2.a with activity.b, picks margins and alignment rules,
                // then adds the view to container U.
                task.SdkTask logoLoader = (task.SdkTask) this.owner;
                ((GenLoginAuthActivity) logoLoader.extra).T.setImageBitmap((Bitmap) this.payload);
                GenLoginAuthActivity activity = (GenLoginAuthActivity) logoLoader.extra;
                I2.a_2 theme = activity.Q;
                int logoOffsetX = theme.c;
                int logoOffsetY = theme.d;
                int logoOffsetBottomY = theme.e;
                int logoWidth = a.a_2.a(activity.b, theme.a);
                int logoHeight = a.a_2.a(activity.b, theme.b);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
                int leftMargin;
                // Horizontal placement uses the converted X offset as the left margin when it
                // fits. For example, with S = 1080, width 200 and converted offset 300, 1080 − 200
                // − 300 = 580 > 0, so the margin is 300. Otherwise ALIGN_PARENT_RIGHT is used with
                // no margin.
                if (logoOffsetX >= 0) {
                    if (activity.S - logoWidth - a.a_2.a(activity.b, logoOffsetX) > 0) {
                        leftMargin = a.a_2.a(activity.b, logoOffsetX);
                    } else {
                        H2.a_2.j("GenLoginAuthActivity", "logo ALIGN_PARENT_RIGHT");
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        leftMargin = 0;
                    }
                } else {
                    // With a negative X offset the logo sits right of the view with id 13107 when
                    // the space from H's right edge to S still fits its width, else against the
                    // parent's right edge.
                    if (activity.S - activity.H.getRight() - logoWidth >= 0) {
                        params.addRule(RelativeLayout.RIGHT_OF, 13107);
                    } else {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    leftMargin = 0;
                }
                StringBuilder builder = new StringBuilder();
                builder.append(activity.R).append("-").append(logoHeight).append("--");
                H2.a_2.j("tqw", builder.append(a.a_2.a(activity.b, logoOffsetY)).toString());
                int bottomMargin;
                int topMargin;
                // A non-negative Y offset gives a top margin, or ALIGN_PARENT_BOTTOM when it does
                // not fit. A bottom offset gives ALIGN_PARENT_BOTTOM with a margin, or
                // ALIGN_PARENT_TOP.
                if (logoOffsetY < 0) {
                    if (logoOffsetBottomY >= 0) {
                        // For example, R = 1920, height 100 and converted bottom offset 50 give
                        // 1920 − 100 − 50 = 1770 > 0, so bottomMargin is 50 with
                        // ALIGN_PARENT_BOTTOM.
                        if (activity.R - logoHeight - a.a_2.a(activity.b, logoOffsetBottomY) <= 0) {
                            H2.a_2.j("GenLoginAuthActivity", "logo ALIGN_PARENT_RIGHT");
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            topMargin = 0;
                            bottomMargin = 0;
                        } else {
                            bottomMargin = a.a_2.a(activity.b, logoOffsetBottomY);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            topMargin = 0;
                        }
                    } else {
                        H2.a_2.j("GenLoginAuthActivity", "log 默认样式");
                        // With neither Y offset set, the logo's bottom aligns with view 13107 and
                        // the bottom margin is H's current height.
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, 13107);
                        bottomMargin = activity.H.getHeight();
                        H2.a_2.e("bottom", "" + bottomMargin);
                        topMargin = 0;
                    }
                } else if (activity.R - logoHeight - a.a_2.a(activity.b, logoOffsetY) > 0) {
                    topMargin = a.a_2.a(activity.b, logoOffsetY);
                    bottomMargin = 0;
                } else {
                    H2.a_2.j("GenLoginAuthActivity", "logo ALIGN_PARENT_BOTTOM");
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    topMargin = 0;
                    bottomMargin = 0;
                }
                // The right margin is 0 on every path, and at most one of the top and bottom
                // margins is nonzero.
                params.setMargins(leftMargin, topMargin, 0, bottomMargin);
                activity.T.setLayoutParams(params);
                activity.U.addView(activity.T);
                break;
            }
            case 7: {
                // Case 7: asks ConnectivityManager for a cellular network with internet
                // capability, using a K4.c_2 callback stored in connector.b and a timeout derived
                // from K4.f.m.
                K4.d_2 connector = (K4.d_2) this.owner;
                Context context = (Context) this.payload;
                NetworkRequest request;
                try {
                    connector.c = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                } catch (Exception setupError) {
                    // A setup failure is reported as c(false, null); if that report itself throws,
                    // the same report is tried once more.
                    try {
                        connector.c(false, null);
                    } catch (Exception reportError) {
                        connector.c(false, null);
                    }
                    break;
                }
                try {
                    connector.b = new K4.c_2(connector, 0);
                    // The timeout is one second shorter than K4.f.m when that exceeds 1: m = 5
                    // gives 4 s, so 4000 ms, while m = 1 stays 1 s, so 1000 ms.
                    int timeoutSeconds = K4.f.m > 1 ? K4.f.m - 1 : K4.f.m;
                    int timeoutMs = timeoutSeconds * 1000;
                    Log.e("forceMobileConnection", Thread.currentThread().getName());
                    ((ConnectivityManager) connector.c).requestNetwork(request, (K4.c_2) connector.b, timeoutMs);
                } catch (Exception requestError) {

                    // A failure creating the callback or requesting the network is reported the
                    // same way as a setup failure.
                    connector.c(false, null);
                }
                break;
            }
            case 8:
                deliverResult();
                break;
            case 9: {
                // Case 9: runs the payload runnable on the current thread. When the factory's flag
                // d is set, a thread policy that detects network access and kills the process on
                // it is installed first. Any Throwable from the task goes to the factory's handler
                // c instead of propagating.
                d2.c_2 threadFactory = (d2.c_2) this.owner;

                if (threadFactory.d) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable error) {
                    threadFactory.c.a(error);
                }
                break;
            }
            case 10: {
                // Case 10: handles a connection result for the entry keyed by listener.c in the
                // manager's map j; when no entry exists the result is dropped.
                E0.b_2 listener = (E0.b_2) this.owner;
                e4.n_2 connection = listener.f.j.get(listener.c);
                if (connection != null) {
                    c4.a_2 connectionResult = (c4.a_2) this.payload;
                    // On code 0 the flag a is set. A client reporting m() is given the stored
                    // accessor and scopes only when an accessor was stored, while any other client
                    // gets a null accessor and its own c() scopes.
                    if (connectionResult.b == 0) {
                        listener.a = true;
                        d4.c_2 client = listener.b;
                        if (client.m()) {
                            if (listener.a) {
                                f4.e_2 accessor = listener.d;
                                if (accessor != null) {
                                    client.l(accessor, (Set) listener.e);
                                }
                            }
                        } else {
                            try {
                                client.l(null, client.c());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.d("Failed to get service from broker.");
                                connection.o(new c4.a_2(10), null);
                            }
                        }
                    } else {
                        // Any nonzero code is passed to the connection unchanged.
                        connection.o(connectionResult, null);
                    }
                }
                break;
            }
            case 11: {
                // Case 11: finishes a sign-in. On code 0 it checks the nested resolve-account
                // result, turns its binder into an account accessor and hands accessor and scopes
                // to the callbacks h; on any failure h.d gets the error. Every path ends with
                // coordinator.f.k().
                z4.g_2 signInResponse = (z4.g_2) this.payload;
                c4.a_2 signInResult = signInResponse.b;
                boolean success = signInResult.b == 0;
                v_2 coordinator = (v_2) this.owner;
                if (success) {
                    f4.q_2 resolveAccountResponse = signInResponse.c;
                    f4.u_2.f(resolveAccountResponse);
                    c4.a_2 connectionResult = resolveAccountResponse.c;
                    if (connectionResult.b != 0) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + connectionResult, new Exception());
                        coordinator.h.d(connectionResult);
                        coordinator.f.k();
                        break;
                    }
                    E0.b_2 callbacks = coordinator.h;
                    f4.e_2 accountAccessor = null;
                    IBinder iBinder = resolveAccountResponse.b;
                    if (iBinder != null) {
                        // If the local interface is already an accessor it is used directly;
                        // otherwise the binder is wrapped in F_2.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof f4.e_2) {
                            accountAccessor = (f4.e_2) queryLocalInterface;
                        } else {
                            accountAccessor = new F_2(iBinder);
                        }
                    }
                    Set scopes;
                    // The pair is stored in any case, but l() is called now only if callbacks.a is
                    // already set, which case 10 does on a code-0 result; otherwise case 10 reads
                    // the stored pair when that result arrives.
                    if (accountAccessor != null && (scopes = coordinator.d) != null) {
                        callbacks.d = accountAccessor;
                        callbacks.e = scopes;
                        if (callbacks.a) {
                            callbacks.b.l(accountAccessor, scopes);
                        }
                    } else {
                        // A missing accessor or scope set is reported as a result with code 4.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.d(new c4.a_2(4));
                    }
                } else {
                    coordinator.h.d(signInResult);
                }
                coordinator.f.k();
                break;
            }
            case 12:
                resolveConnectionError();
                break;
            case 13: {
                // Runs queued tasks in a row; after 16 it hands back to the dispatcher if that needs a dispatch.
                f6.i dispatcher;
                t_2 parentDispatcher;
                int runCount = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A throwing task is passed to x_2.e with K5.j_2.a and does not stop the
                        // loop.
                        x_2.e(K5.j_2.a, e);
                    }
                    dispatcher = (f6.i) this.owner;
                    // g() supplies the next queued task; null ends the run with a return, skipping
                    // the hand-back below.
                    Runnable next = dispatcher.g();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // On the 16th task runCount reaches 16 and the parent is asked through f()
                    // whether it wants the dispatch. If not, the loop continues and asks again
                    // after every later task.
                    if (++runCount < 16) {
                        continue;
                    }
                    parentDispatcher = dispatcher.c;
                    if (parentDispatcher.f()) {
                        break;
                    }
                }
                // This same runnable, now holding the next task as payload, is handed to the
                // parent through e() to resume later.
                parentDispatcher.e(dispatcher, this);
                break;
            }
            default: {
                // Default case: builds a JSON result through a.a_2.d with a fixed code and text,
                // reads them back with the same values as fallbacks, and passes them with the
                // payload to the owner's g().
                JSONObject jsonObject = a.a_2.d("200023", "登录超时");
                String resultCode = jsonObject.optString("resultCode", "200023");
                String desc = jsonObject.optString("desc", "登录超时");
                ((y2.f) this.owner).g(resultCode, desc, (w2.a_2) this.payload, jsonObject);
                break;
            }
        }
    }

}
