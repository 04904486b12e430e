/*
 * Robolectric tests for the cellular request path, the login log upload, and a few report,
 * hostname and map helpers. request starts a cellular request through WifiNetworkHelper and
 * returns the callback that the shadow connectivity manager recorded. The AuthCallback puts its
 * outcome into answers, and answer waits for that outcome and then for the helper to release its
 * callback. Each test drives the network callback by hand, and HostServer supplies the local HTTPS
 * endpoint.
 */
package app.dispatch;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.*;
import android.net.ConnectivityManager.NetworkCallback;
import auth.AuthBundle;
import callback.AuthCallback;
import error.ErrorInfo;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import javax.net.ssl.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetwork;
import request.NetworkRequest;
import server.HostServer;
import task.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkActionTaskTest {
    Context context = RuntimeEnvironment.getApplication();
    AuthBundle bundle = new AuthBundle();
    /**
     * Filled from callback threads and drained by answer; the blocking queue lets the test wait
     * with a timeout.
     */
    LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    WifiNetworkHelper wifi = new WifiNetworkHelper(context);
    /**
     * A live view of the callbacks registered on the shadow manager, so it shrinks when the helper
     * unregisters one.
     */
    Set<NetworkCallback> callbacks = shadowOf(wifi.connectivityManager).getNetworkCallbacks();

    NetworkCallback request(NetworkRequest request) {
        ListenerHolder holder = new ListenerHolder();
        holder.listener = net.RequestManager.getInstance();
        wifi.requestCellular(holder, bundle, request, new AuthCallback() {
            public void onSuccess(JSONObject response) {
                // On success the test records the network the process is bound to, so it can check
                // that the helper bound the network it was offered.
                answers.add(wifi.connectivityManager.getBoundNetworkForProcess());
            }

            public void onFailure(ErrorInfo error) {
                answers.add(error);
            }
        });
        // Relies on exactly one callback being registered at this point; answer's empty-set check
        // after each earlier request keeps that true.
        return callbacks.iterator().next();
    }

    Object answer() throws Exception {
        // Waits up to five seconds for the outcome, then sleeps up to fifty times 100 ms, another
        // five seconds, for the callback to be unregistered; the assertion fails if it is still
        // registered.
        Object answer = answers.poll(5, SECONDS);
        for (int i = 0; i < 50 && !callbacks.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(callbacks.isEmpty());
        return answer;
    }

    @Test
    public void cellularNetworkCarriesRequest() throws Exception {
        // readValue and the preference store need the static context to be set before the request
        // path runs.
        SdkUtils.init(context);
        NetworkRequest request = new NetworkRequest("https://" + HostServer.start("k") + "/log/logReport", new JSONObject(), "POST", "t");
        NetworkCallback callback = request(request);
        Network network = ShadowNetwork.newInstance(5);
        callback.onAvailable(network);
        // A second onAvailable for the same request must not produce a second answer, which the
        // one-second empty poll below checks.
        callback.onAvailable(network);
        assertSame(network, answer());
        assertNull(answers.poll(1, SECONDS));
        // A fresh request whose network never becomes available must fail with the error code
        // asserted below.
        request(request).onUnavailable();
        assertEquals(102508, ((ErrorInfo) answer()).code);
    }

    @Test
    public void loginLogPostsExceptions() throws Exception {
        bundle.hostConfig = new config.HostConfig();
        bundle.hostConfig.logHost = HostServer.start("k");
        // Queues two exceptions and sets the cached-scrip flag; the task is then run with result
        // code 103000 while the test blocks on its Future until it finishes.
        bundle.put("isCacheScrip", true);
        Collections.addAll(bundle.getLogReport().exceptions, new IllegalStateException("one"), new RuntimeException("two"));
        TaskExecutor.submit(new NetworkActionTask("103000", context, bundle)).get();
        JSONObject sent = HostServer.last;
        JSONArray errors = sent.getJSONArray("exceptionStackTrace");
        // The posted body carries the code as given and authType scrip, joined here into one
        // string so a single assertion checks both.
        assertEquals("103000scrip", sent.getString("resultCode") + sent.getString("authType"));
        // Exceptions keep their insertion order, and each message is the Throwable's toString: the
        // class name, then the message.
        assertEquals("java.lang.RuntimeException: two", errors.getJSONObject(1).getString("message"));
        assertTrue(errors.getJSONObject(0).getString("stack").startsWith("\n"));
        // Posting the report empties the exception list, so the same errors are not sent twice.
        assertTrue(bundle.getLogReport().exceptions.isEmpty());
    }

    @Test
    public void reportsHostsDefaults() throws Exception {
        EventReport report = new EventReport();
        report.event = new JSONObject();
        // Without a stack trace the key is absent, because org.json omits null values.
        assertTrue(report.toJson().has("event") && !report.toJson().has("exceptionStackTrace"));
        report.setStackTrace(new JSONArray().put(1));
        assertEquals(1, report.toJson().getJSONArray("exceptionStackTrace").length());
        // The first ten characters of the host string are skipped and the rest is parsed as the
        // port.
        int port = Integer.parseInt(HostServer.start("k").substring(10));
        SSLSocket socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket("localhost", port);
        // The checker's result follows the name it was built with, not the hostname passed in.
        // Built for localhost, it accepts the session even for "other"; built for example.com, it
        // rejects it even for localhost.
        assertTrue(new HostnameChecker("localhost").verify("other", socket.getSession()));
        assertFalse(new HostnameChecker("example.com").verify("localhost", socket.getSession()));
        socket.close();
        DefaultMap map = new DefaultMap();
        map.put("a", null);
        map.put("b", 2);
        // getString returns the default for a null value and for a missing key, and returns a
        // stored non-null value as is, here the Integer 2.
        assertEquals(List.of("d", "d", 2), List.of(map.getString("a", "d"), map.getString("c", "d"), map.getString("b", "d")));
    }
}
