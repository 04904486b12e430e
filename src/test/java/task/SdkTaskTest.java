/*
 * Runs SdkTask in its several constructor forms against a local HostServer, each form doing one
 * job. The jobs are posting an event report, caching a scrip in SharedPreferences, fetching and
 * placing a login logo, starting login, and fetching config or page options. setUp points every
 * host in the AuthBundle at the server and sets appid and appkey. Preference keys are stored as
 * the md5 of a logical name.
 */
package task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static util.SdkUtils.md5;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.RelativeLayout;
import auth.AuthBundle;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import config.*;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import loader.PageOptionLoader;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import server.HostServer;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTaskTest {
    AuthBundle bundle = new AuthBundle();
    SharedPreferences prefs;
    String host;

    @Before
    public void setUp() throws Exception {
        SdkUtils.init(RuntimeEnvironment.getApplication());
        prefs = SdkUtils.prefs();
        host = HostServer.start("k");
        HostConfig hosts = bundle.hostConfig = new HostConfig();
        hosts.configHost = hosts.pageOptionHost = hosts.logHost = host;
        bundle.put("appid", "a");
        bundle.put("appkey", "k");
    }

    /**
     * get() waits for the background work and rethrows its failure; idle() then runs anything the
     * task posted to the main looper, so the assertions see UI changes.
     */
    static void run(SdkTask task) throws Exception {
        TaskExecutor.submit(task).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventReportReachesLogHost() throws Exception {
        EventReport report = new EventReport();
        report.event = new JSONObject().put("id", 7);
        run(new SdkTask(report, bundle, 0));
        assertEquals(7, HostServer.last.getJSONObject("event").getInt("id"));
    }

    @Test
    public void scripIsSavedOnceKeyExists() throws Exception {
        // The first run leaves a single preference entry and creates the LogUtils key, and the
        // scrip is written only by the second run.
        run(new SdkTask(null, "scrip", "p", "sim"));
        assertTrue(prefs.getAll().size() == 1 && LogUtils.getKey() != null);
        long start = System.currentTimeMillis();
        run(new SdkTask(null, "scrip", "p", "sim"));
        // The cached scrip is AES/CBC/PKCS5 ciphertext under the LogUtils key and iv, stored
        // Base64-encoded.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LogUtils.getKey(), "AES"), new IvParameterSpec(LogUtils.iv));
        assertEquals("scrip", new String(cipher.doFinal(Base64.decode(prefs.getString(md5("phonescripcache"), ""), 0))));
        // Alongside the scrip go a start time no earlier than the second run, version 1 and the
        // SIM value as given.
        assertTrue(prefs.getLong(md5("phonescripstarttime"), 0) >= start);
        assertEquals(1, prefs.getInt(md5("phonescripversion"), 0));
        assertEquals("sim", prefs.getString(md5("pre_sim_key"), ""));
    }

    @Test
    public void logoIsDownloadedThenReadLocally() throws Exception {
        GenLoginAuthActivity activity = Robolectric.setupActivity(GenLoginAuthActivity.class);
        // The server path /logo/8 yields a bitmap 8 px wide; the offline URL is expected to
        // succeed only from the local file cache.
        String url = "https://" + host + "/logo/8", offline = "https://localhost:1/logo";
        // Width, X and Y are in dp and are converted with the screen density, for example 40 dp at
        // density 1.5 gives 60 px.
        activity.Q.a = 40;
        activity.Q.c = 10;
        activity.Q.d = 20;
        run(new SdkTask(activity, url));
        assertEquals(8, ((BitmapDrawable) activity.T.getDrawable()).getBitmap().getWidth());
        float density = activity.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.T.getLayoutParams();
        assertEquals(Math.round(40 * density), params.width);
        assertEquals(Math.round(10 * density), params.leftMargin);
        assertEquals(Math.round(20 * density), params.topMargin);
        // The download is saved under LogoFile as md5 of its URL, so copying it to md5(offline)
        // lets the second task find it locally.
        File dir = activity.getExternalFilesDir("LogoFile");
        Files.copy(new File(dir, md5(url)).toPath(), new File(dir, md5(offline)).toPath());
        // Removing T and setting Y and bottom-Y to -1 selects the other placement path: T is added
        // back to U, aligned to the bottom of H (id 13107 from the stub's onCreate), with
        // bottomMargin equal to H's height.
        activity.U.removeView(activity.T);
        activity.Q.d = activity.Q.e = -1;
        run(new SdkTask(activity, offline));
        assertSame(activity.U, activity.T.getParent());
        params = (RelativeLayout.LayoutParams) activity.T.getLayoutParams();
        assertEquals(13107, params.getRules()[RelativeLayout.ALIGN_BOTTOM]);
        assertEquals(activity.H.getHeight(), params.bottomMargin);
    }

    @Test
    public void loginStarts() throws Exception {
        GenLoginAuthActivity activity = Robolectric.setupActivity(GenLoginAuthActivity.class);
        SdkTask task = new SdkTask();
        task.payload = new WeakReference<>(activity);
        run(task);
        // The login task writes logintype 1 into the activity's bundle m, and the stub service
        // echoes it into the result it hands the callback.
        assertEquals(1, activity.m.get("logintype"));
        assertEquals(1, activity.n.answered.result.getInt("logintype"));
        // With the activity reference cleared, execute has nothing to act on; the test passes if
        // it returns without throwing.
        task.payload = new WeakReference<>(null);
        task.execute();
    }

    @Test
    public void configIsFetchedOnce() throws Exception {
        ConfigHandler handler = new ConfigHandler();
        // Code 4 fetches the config; the appId in the reply comes from the bundle's appid.
        run(new SdkTask(handler, bundle, 4));
        assertEquals("a", handler.config.getString("appId"));
        // While loading is true, a second task sends no request, so last stays null.
        handler.loading = true;
        HostServer.last = null;
        run(new SdkTask(handler, bundle, 4));
        assertNull(HostServer.last);
        // Without an appid, a request is still sent, but loading goes back to false and no config
        // is stored.
        handler.loading = false;
        handler.config = null;
        bundle.remove("appid");
        run(new SdkTask(handler, bundle, 4));
        assertTrue(HostServer.last != null && !handler.loading && handler.config == null);
    }

    @Test
    public void pageOptionIsFetched() throws Exception {
        // The page option JSON is saved under md5("pageOption").
        run(new SdkTask(new PageOptionLoader(), null, bundle, bundle));
        assertEquals("a", new JSONObject(prefs.getString(md5("pageOption"), "{}")).getString("appId"));
    }
}
