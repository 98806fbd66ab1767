package unnamed;

import androidx.media3.common.util.TimestampAdjuster;

/**
 * Turns MPEG-TS 90 kHz timestamps into stream microseconds, handing on to media3's
 * TimestampAdjuster.
 */
public final class TimestampConverter {
    public final TimestampAdjuster adjuster;

    public TimestampConverter(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long convert(long pts90Khz) {
        return this.adjuster.adjustTsTimestamp(pts90Khz);
    }
}
