/*
 * Declares the reading side of timed text: the event count, each event's time, the next event
 * index after a time, and the cues for a time.
 */
package captions;

import java.util.List;

public interface TimedText {
    int eventCount();

    int nextEventIndex(long timeUs);

    long eventTime(int index);

    List cuesAt(long timeUs);
}
