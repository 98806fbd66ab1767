// Stand-in for BidMachine's bundled copy of media3's PreloadMediaSource: keeps the timeline it was told of.
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.common.Timeline;

public class PreloadMediaSource {
    public Timeline timeline;

    public static void b(PreloadMediaSource source, Timeline timeline) {
        source.timeline = timeline;
    }

    public static boolean mediaPeriodIdEqualsWithoutWindowSequenceNumber(
            io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId first,
            io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId second) {
        return first.periodUid.equals(second.periodUid) && first.adGroupIndex == second.adGroupIndex
                && first.adIndexInAdGroup == second.adIndexInAdGroup && first.nextAdGroupIndex == second.nextAdGroupIndex;
    }
}
