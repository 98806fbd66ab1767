// Stand-in for BidMachine's bundled copy of media3's Subtitle: cues that change at event times.
package io.bidmachine.media3.extractor.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
