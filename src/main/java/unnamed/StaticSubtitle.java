/*
 * Subtitle with a single event at time zero, so the whole cue list applies from 0 on and nothing
 * applies before it.
 */
package unnamed;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List cues;


    public StaticSubtitle(List list) {
        cues = list;
    }

    @Override
    public final List getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.EMPTY_LIST;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Before 0 the only event, index 0, is still ahead; from 0 on there is no later event,
        // which is reported as -1.
        return timeUs < 0 ? 0 : -1;
    }
}
