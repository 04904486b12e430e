/*
 * Media variant of TimelineSection, adding no members.
 */
package media;

import player.TimelineSection;

public class MediaSection extends TimelineSection {
}
