/*
 * Media variant of TrackTimeline that passes its sections straight to the parent.
 */
package media;

import player.TimelineSection;
import player.TrackTimeline;

public class MediaTimeline extends TrackTimeline {
    public MediaTimeline(TimelineSection... sections) {
        super(sections);
    }
}
