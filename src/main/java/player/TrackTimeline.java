/*
 * Holds a fixed array of sections and looks them up by index or uid.
 */
package player;

public class TrackTimeline {
    public final TimelineSection[] sections;

    public TrackTimeline(TimelineSection... sections) {
        this.sections = sections;
    }

    public boolean isEmpty() {
        return sections.length == 0;
    }

    public Object getUid(int i) {
        return sections[i].uid;
    }

    /**
     * Compares with the section's uid.equals, so a section with a null uid throws
     * NullPointerException once reached; -1 means no section matched.
     */
    public int indexOfUid(Object uid) {
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the fields into the caller's section and returns it; groupTimesUs is the same array,
     * not a copy.
     */
    public TimelineSection fillSection(int i, TimelineSection section) {
        section.uid = sections[i].uid;
        section.offsetUs = sections[i].offsetUs;
        section.groupTimesUs = sections[i].groupTimesUs;
        return section;
    }
}
