/*
 * Exercises EngineDispatcher's many constructors, each of which gives the dispatcher a different
 * role and fills target from its argument or answers calls for it. The roles are a provider picked
 * from device facts, small collections picked by an int code, an unmodifiable map copy, repository
 * wiring, view invalidation, media load retry and timed-text queries, Glide fetchers, layout
 * callbacks and element vectors. Robolectric's ShadowBuild, ShadowSystemProperties and shadow
 * package manager fake the device facts that the provider choice reads. Overrides set earlier in a
 * test stay in force for later picks in the same test.
 */
package engine.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import bytes.ByteView;
import com.bumptech.glide.load.data.l_2;
import java.io.*;
import java.util.*;
import layout.*;
import load.LoadRunner;
import media.MediaLoadOwner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import repo.*;
import storage.StorageEngine;
import support.MultiHandler;
import table.*;
import ui.UiHost;
import vendor.*;
import windowinfo.LayoutInfo;
import wiring.RepositoryModule;

@RunWith(RobolectricTestRunner.class)
public class EngineRolesTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Build fields are set before construction because the provider is chosen inside the
     * constructor; with no recognised maker or brand, target is null.
     */
    Object pick(String maker, String brand) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setBrand(brand);
        return new EngineDispatcher(ctx).target;
    }

    @Test
    public void picksProviderByVendor() {
        assertEquals(5, ((VendorIdProvider) pick("samsung", "x")).kind);
        assertTrue(pick("x", "Honor") instanceof HonorIdProvider);
        assertNull(pick("a", "a"));
    }

    @Test
    public void vendorOrderAndPackageCheck() {
        // When both maker and brand are recognised, kind 0 is chosen, which pins the order in
        // which the checks run.
        assertEquals(0, ((VendorIdProvider) pick("XIAOMI", "ASUS")).kind);
        // A system property alone, with unrecognised Build fields, gives ExtraVendorIdProvider of
        // kind 4.
        ShadowSystemProperties.override("ro.odm.manufacturer", "prize");
        assertEquals(4, ((ExtraVendorIdProvider) pick("a", "a")).kind);
        // The property from the previous step is still set, yet the installed package now yields
        // kind 1, so the package check runs before the property check.
        shadowOf(ctx.getPackageManager()).addPackage("com.coolpad.deviceidsupport");
        assertEquals(1, ((VendorIdProvider) pick("a", "a")).kind);
        // With the emui property set, kind 2 is returned for this maker instead of another kind.
        ShadowSystemProperties.override("ro.build.version.emui", "1");
        assertEquals(2, ((VendorIdProvider) pick("SAMSUNG", "x")).kind);
    }

    @Test
    public void smallRoles() {
        String n = "";
        // The codes 11, 14 and 26 select an AtomicInteger, a CopyOnWriteArrayList and an
        // ArrayDeque target, in that order.
        for (int k : new int[] {11, 14, 26}) n += new EngineDispatcher(k).target.getClass().getSimpleName();
        assertEquals("AtomicIntegerCopyOnWriteArrayListArrayDeque", n);
        assertEquals(3, ((l_2) DispatcherHolder.DEFAULT.target).a);
        HashMap map = new HashMap(Map.of(1, 2));
        // The dispatcher copies the map: clearing the source afterwards leaves c with {1=2}, and c
        // itself rejects mutation.
        Map c = (Map) new EngineDispatcher(new MultiHandler(map, 0)).target;
        map.clear();
        assertEquals(Map.of(1, 2), c);
        assertThrows(UnsupportedOperationException.class, c::clear);
        var m = new RepositoryModule();
        m.config = new RepositoryConfig();
        m.storage = new StorageEngine();
        // create() builds a Repository that shares, not copies, the module's storage and config
        // instances.
        var r = (Repository) new EngineDispatcher(m, 0).create();
        assertSame(m.storage, r.storage);
        assertSame(m.config, r.config);
        var u = new UiHost();
        u.controller = new View(ctx);
        // invalidateHost reaches through the UiHost to invalidate its controller view.
        new EngineDispatcher(u, 0).invalidateHost();
        assertTrue(shadowOf(u.controller).wasInvalidated());
    }

    @Test
    public void neverRetriesAndTimedText() {
        var o = new MediaLoadOwner();
        var d = new EngineDispatcher(o, 0);
        // With the owner's source unset, onLoadFailed throws NullPointerException; once it is set,
        // an IOException gets NO_RETRY even at attempt 9.
        assertThrows(NullPointerException.class, () -> d.onLoadFailed(null, null, 0));
        o.source = "s";
        assertSame(LoadRunner.NO_RETRY, d.onLoadFailed(null, new IOException(), 9));
        d.target = List.of();
        // An empty cue list acts as one event at time 0: eventCount is 1, eventTime(0) is 0,
        // nextEventIndex(5) is -1, and cuesAt returns the target list itself.
        assertEquals(List.of(1, 0L, -1), List.of(d.eventCount(), d.eventTime(0), d.nextEventIndex(5)));
        assertSame(d.target, d.cuesAt(5));
    }

    @Test
    public void loadersOpenData() throws IOException {
        Uri uri = Uri.parse("content://app/x");
        shadowOf(ctx.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("uri".getBytes()));
        // The int argument chooses the fetcher the built factory makes: 5 gives a content-resolver
        // fetcher for the Uri, and 28 gives an asset fetcher for the path.
        var i = new EngineDispatcher(ctx.getContentResolver(), 5).build(null).fetcher(uri).open();
        assertEquals("uri", new String(i.readAllBytes()));
        i = new EngineDispatcher(ctx.getAssets(), 28).build(null).fetcher("sample.txt").open();
        assertEquals("asset data\n", new String(i.readAllBytes()));
    }

    @Test
    public void layoutToThatActivity() {
        Activity a = new Activity();
        List<Object> got = new ArrayList<>();
        var b = new LayoutBackend();
        var w = new LayoutCallbackWrapper(a, got::add, got::add);
        b.callbacks.addAll(List.of(w, new LayoutCallbackWrapper(new Activity(), got::add, got::add)));
        var info = new LayoutInfo();
        // Only the wrapper whose activity is a reacts. Its first consumer receives a Runnable, and
        // running that Runnable passes info to the second consumer and records lastLayout; the
        // other wrapper adds nothing to got.
        new EngineDispatcher(b, 0).onLayoutChanged(a, info);
        ((Runnable) got.get(0)).run();
        assertEquals(List.of(got.get(0), info), got);
        assertSame(info, w.lastLayout);
    }

    @Test
    public void elements() {
        var v = new ByteView(new byte[] {'a', 0, 'b', 0, 'c', 0, 6, 0, 6, 0, 6, 0});
        var d = new EngineDispatcher(new ElementVector(v, 6, 2, 3), 3);
        assertEquals("[a, b, c]", d.toString());
        assertEquals("[]", new EngineDispatcher(new ElementVector(v, 6, 2, 0), 3).toString());
        // With a count of 3, index 1 starts at 2, and index 3, one past the end, gives
        // Element.EMPTY instead of throwing; a count of 0 prints "[]".
        assertEquals(2, d.element(1).start);
        assertSame(Element.EMPTY, d.element(3));
    }
}
