/*
 * Drives the engine's method channels through one in-process EngineMessenger. Each test registers
 * a channel owner on the shared messenger m, sends it an encoded method call and decodes the
 * reply. The owners are EngineDispatcher, ConnectivityChecker, TextProcessingChannel and
 * SpellCheckChannel. The got field is the shared reply slot. call resets it to "none", so a test
 * can tell a reply that never came from a null reply buffer, which is what an unknown method gets.
 * Robolectric shadows supply the network capabilities and package manager entries that the
 * handlers query.
 */
package engine.bridge;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import channel.CallCodec;
import channel.MessageCodec;
import channel.Messenger;
import connectivity.ConnectivityChecker;
import engine.EngineMessenger;
import io.flutter.plugin.editing.g_2;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import messaging.MessageChannel;
import messaging.MethodInvocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import processing.TextProcessor;
import spellcheck.SpellCheckChannel;
import textproc.TextProcessingChannel;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    static final String PT = "flutter/processtext", SC = "flutter/spellcheck", NET = "dev.fluttercommunity.plus/connectivity";
    static final MessageCodec C = MessageCodec.INSTANCE;
    final EngineMessenger m = new EngineMessenger();
    /**
     * t and s are built on m for every test, but their processor and handler fields start unset;
     * absentHandler shows that in that state no reply is sent at all.
     */
    final TextProcessingChannel t = new TextProcessingChannel(m);
    final SpellCheckChannel s = new SpellCheckChannel(m);
    Object got;

    /**
     * The reply lambda only writes got, so the returned value reflects a reply only if it arrives
     * during send; a deferred reply lands in got later, as in textActionsAndErrorReply.
     */
    Object call(String channel, String method, Object args) {
        got = "none";
        m.send(channel, CallCodec.INSTANCE.encodeCall(new MethodInvocation(method, args)), b -> got = b == null ? null : C.decode(b));
        return got;
    }

    @Test
    public void mouseCursor() {
        new EngineDispatcher(m);
        // A success result comes back wrapped in a one-element list, here [true]; error replies
        // are three-element lists of code, message and details.
        assertEquals(List.of(true), call("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "click")));
    }

    @Test
    public void keyEvent() {
        // The fake keyevent handler echoes keyCode back, so got being 29 shows the dispatcher's
        // target channel encoded the map and routed the reply to its callback.
        m.setMessageHandler("flutter/keyevent", (b, r) -> r.reply(C.encode(((Map) C.decode(b)).get("keyCode"))));
        ((MessageChannel) new EngineDispatcher((Messenger) m).target).send(Map.of("keyCode", 29), b -> got = C.decode(b));
        assertEquals(29, got);
    }

    @Test
    public void connectivityCheck() {
        var cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A wifi transport on the active network's capabilities is expected to be reported as
        // ["wifi"], inside the usual success list.
        var caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        new ConnectivityChecker(m, cm);
        assertEquals(List.of(List.of("wifi")), call(NET, "check", null));
    }

    @Test
    public void textActionsAndErrorReply() throws Exception {
        var a = Robolectric.buildActivity(Activity.class).setup().get();
        String id = "app.sdk.Upper";
        var cn = new ComponentName("app.sdk", id);
        var pm = shadowOf(a.getPackageManager());
        // Registers an activity that answers ACTION_PROCESS_TEXT for text/plain, so
        // queryTextActions lists it as a map from its class name to its label.
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = "Upper";
        pm.addIntentFilterForActivity(cn, new IntentFilter(ACTION_PROCESS_TEXT, "text/plain"));
        t.processor = new TextProcessor(a);
        assertEquals(List.of(Map.of(id, "Upper")), call(PT, "ProcessText.queryTextActions", null));
        // processTextAction replies only once the started activity returns a result, so got is
        // still "none" here.
        assertEquals("none", call(PT, "ProcessText.processTextAction", List.of(id, "abc", true)));
        var started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("abc", started.intent.getStringExtra(EXTRA_PROCESS_TEXT));
        assertTrue(started.intent.getBooleanExtra(EXTRA_PROCESS_TEXT_READONLY, false));
        // Returning RESULT_OK with the same requestCode completes the pending reply, which puts
        // the processed text into got.
        t.processor.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra(EXTRA_PROCESS_TEXT, "ABC"));
        assertEquals(List.of("ABC"), got);
        // An id that matches no activity gives the error envelope with null details rather than a
        // thrown exception.
        assertEquals(Arrays.asList("error", "Text processing activity not found", null), call(PT, "ProcessText.processTextAction", List.of("x", "abc", false)));
    }

    @Test
    public void spellCheck() {
        s.handler = new g_2();
        assertEquals(List.of(List.of()), call(SC, "SpellCheck.initiateSpellCheck", List.of("en", "helo")));
    }

    @Test
    public void isolateMessage() {
        var b = C.encode("isolates/1");
        // The isolate channel takes the message without replying, and the callback fails the test
        // if it is ever called; zero remaining bytes shows the buffer was read to its end.
        m.send("flutter/isolate", b, r -> fail());
        assertEquals(0, b.remaining());
    }

    @Test
    public void notImplemented() {
        // Every owner is registered with minimal collaborators (a null ConnectivityManager and a
        // null activity), and each still answers the unknown method "x" with a null reply.
        new EngineDispatcher(m);
        new ConnectivityChecker(m, null);
        t.processor = new TextProcessor(null);
        s.handler = new g_2();
        for (var ch : List.of("flutter/mousecursor", NET, PT, SC)) {
            assertNull(call(ch, "x", null));
        }
    }

    @Test
    public void absentHandler() {
        // With no processor or handler set, and no handler for "flutter/absent", no reply is
        // delivered at all, so got keeps "none".
        assertEquals("none", call(PT, "ProcessText.queryTextActions", null));
        assertEquals("none", call(SC, "SpellCheck.initiateSpellCheck", List.of("en", "helo")));
        assertEquals("none", call("flutter/absent", "x", null));
    }
}
