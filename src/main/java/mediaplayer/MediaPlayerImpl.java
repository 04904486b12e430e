/*
 * getTimeline narrows the inherited timeline to MediaTimeline; a timeline of any other type fails
 * with ClassCastException.
 */
package mediaplayer;

import media.MediaPlayerApi;
import media.MediaTimeline;
import player.PlayerImpl;

public class MediaPlayerImpl extends PlayerImpl implements MediaPlayerApi {
    public MediaTimeline getTimeline() {
        return (MediaTimeline) timeline;
    }
}
