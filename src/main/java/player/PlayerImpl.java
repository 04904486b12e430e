/*
 * Holds a player's timeline, current index, insert flag and position in plain mutable fields and
 * returns them through getters. groupIndex and indexInGroup start at -1 rather than 0.
 */
package player;

public class PlayerImpl implements PlayerApi {
    public TrackTimeline timeline;
    public int currentIndex;
    public boolean playingInsert;
    public long positionMs;
    public int groupIndex = -1;
    public int indexInGroup = -1;

    public TrackTimeline getTimeline() {
        return timeline;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isPlayingInsert() {
        return playingInsert;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }
}
