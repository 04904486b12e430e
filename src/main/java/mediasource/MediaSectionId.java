/*
 * Media variant of SectionId; equality and hashing come unchanged from the parent.
 */
package mediasource;

import source.SectionId;

public class MediaSectionId extends SectionId {
    public MediaSectionId(Object uid, int groupIndex, int indexInGroup, int nextGroupIndex) {
        super(uid, groupIndex, indexInGroup, nextGroupIndex);
    }
}
