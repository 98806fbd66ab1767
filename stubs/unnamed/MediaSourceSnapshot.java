// Stand-in for BidMachine's bundled media3 media source holder: the latest timeline of one source.
package unnamed;

import io.bidmachine.media3.common.Timeline;

public final class MediaSourceSnapshot {
    public Timeline timeline;
}
