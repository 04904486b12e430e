/*
 * Unit tests for two ResourceHelper methods: findMatchingItem, which finds the section id that
 * matches the player's current position, and refresh, which maps ids to the timeline they were
 * last seen in. section builds a TimelineSection with a one-second offset and group times at 10 s
 * and 20 s, and every timeline here is built from such sections.
 */
package app.dispatch;

import static org.junit.Assert.*;

import collections.ArrayReadOnlyList;
import collections.HashReadOnlyMap;
import org.junit.Test;
import player.PlayerImpl;
import player.TimelineSection;
import player.TrackTimeline;
import source.SectionId;

public class ResourceHelperPlaybackTest {
    static TimelineSection section(Object uid) {
        TimelineSection s = new TimelineSection();
        s.uid = uid;
        s.offsetUs = 1_000_000;
        s.groupTimesUs = new long[]{10_000_000, 20_000_000};
        return s;
    }

    final SectionId a = new SectionId("a", -1, -1, 0), b = new SectionId("b", -1, -1, 0), c = new SectionId("c", -1, -1, 0);

    @Test
    public void findMatchingItem() {
        PlayerImpl p = new PlayerImpl();
        p.timeline = new TrackTimeline(section("a"), section("b"));
        p.positionMs = 10_500;
        TimelineSection s = new TimelineSection();
        SectionId late = new SectionId("a", -1, -1, 1), insert = new SectionId("a", 0, 2, -1);
        // From b, late and a with no fallback, only a is returned: b has another uid, and late
        // differs from a only in its last argument.
        assertSame(a, ResourceHelper.findMatchingItem(p, new ArrayReadOnlyList(b, late, a), null, s));
        // The fallback is used only when the list is empty, and even then only if it matches the
        // current position.
        assertNull(ResourceHelper.findMatchingItem(p, new ArrayReadOnlyList(late), a, s));
        assertSame(a, ResourceHelper.findMatchingItem(p, ArrayReadOnlyList.EMPTY, a, s));
        assertNull(ResourceHelper.findMatchingItem(p, ArrayReadOnlyList.EMPTY, late, s));
        p.playingInsert = true;
        p.groupIndex = 0;
        p.indexInGroup = 2;
        // During an insert at group 0, index 2, the id carrying those values is chosen over plain
        // a.
        assertSame(insert, ResourceHelper.findMatchingItem(p, new ArrayReadOnlyList(a, insert), null, s));
        p.timeline = new TrackTimeline();
        // An empty timeline matches nothing, not even a fallback that matched before.
        assertNull(ResourceHelper.findMatchingItem(p, ArrayReadOnlyList.EMPTY, insert, s));
    }

    @Test
    public void refresh() {
        ResourceHelper h = new ResourceHelper(new TimelineSection());
        TrackTimeline t1 = new TrackTimeline(section("a"), section("b")), t2 = new TrackTimeline(section("a"), section("c"));
        h.list = new ArrayReadOnlyList(a, b);
        h.refresh(t1);
        h.list = new ArrayReadOnlyList(a, b, new SectionId("d", -1, -1, 0));
        h.fallback = c;
        h.refresh(t2);
        HashReadOnlyMap m = (HashReadOnlyMap) h.map;
        // After the second refresh, the ids found in t2 (a, and the fallback c) point to t2. b
        // keeps t1, and d, found in neither timeline, gets no entry.
        assertSame(t2, m.get(a));
        assertSame(t1, m.get(b));
        assertSame(t2, m.get(c));
        assertEquals(3, m.entries.size());
        h.list = ArrayReadOnlyList.EMPTY;
        h.selected = b;
        h.previous = new SectionId("b", -1, -1, 0);
        h.refresh(t2);
        // With an empty list, b selected and a previous id built from b's values, the rebuilt map
        // has two entries and b still points to t1.
        assertEquals(2, ((HashReadOnlyMap) h.map).entries.size());
        assertSame(t1, ((HashReadOnlyMap) h.map).get(b));
    }
}
