/*
 * Identifies a section by uid, group index, index within the group and next group index. Two ids
 * are equal only when all four match, and hashCode combines the same four values to stay
 * consistent with equals.
 */
package source;

import java.util.Objects;

public class SectionId {
    public final Object uid;
    public final int groupIndex;
    public final int indexInGroup;
    public final int nextGroupIndex;

    public SectionId(Object uid, int groupIndex, int indexInGroup, int nextGroupIndex) {
        this.uid = uid;
        this.groupIndex = groupIndex;
        this.indexInGroup = indexInGroup;
        this.nextGroupIndex = nextGroupIndex;
    }

    public boolean equals(Object o) {
        // Calls uid.equals, so this id's uid must not be null; the other id's uid may be.
        return o instanceof SectionId s && uid.equals(s.uid) && groupIndex == s.groupIndex && indexInGroup == s.indexInGroup && nextGroupIndex == s.nextGroupIndex;
    }

    public int hashCode() {
        return Objects.hash(uid, groupIndex, indexInGroup, nextGroupIndex);
    }
}
