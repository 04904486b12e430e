/*
 * Describes one section of a timeline: its uid, an offset and a list of group times.
 */
package player;

public class TimelineSection {
    public Object uid;
    public long offsetUs;
    public long[] groupTimesUs = new long[0];

    public long getOffsetUs() {
        return offsetUs;
    }

    /**
     * Returns the index of the first group time greater than the position, e.g. times {100,200}
     * give 1 for 150 and -1 for 250 or for an empty list.
     */
    public int groupIndexAt(long positionUs) {
        for (int i = 0; i < groupTimesUs.length; i++) {
            if (groupTimesUs[i] > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
