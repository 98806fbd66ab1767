/*
 * Delivers a new VideoSize in one of two modes chosen by the constructor. The event-time
 * constructor patches the stored format of a PlayerState listener, and the size-only constructor
 * forwards the size to a VideoSizeListener2.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;

public final class FormatUpdateConsumer implements EventInvoker {
    public final int kind;
    public final VideoSize size;

    public FormatUpdateConsumer(AnalyticsEventTime eventTime, VideoSize dimensions) {
        this.kind = 0;
        this.size = dimensions;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the listener to be a PlayerState; anything else throws
                // ClassCastException.
                PlayerState playerState = (PlayerState) ((PlaybackAnalyticsListener) obj);
                MultiModeHolder multiModeHolder = playerState.multiModeHolder;
                VideoSize formatContext = this.size;
                // With no holder there is nothing to patch, and the size is not stored.
                if (multiModeHolder != null) {
                    Format format = (Format) multiModeHolder.source;
                    // Only formats whose height is unset (-1) are rebuilt, with the video's width
                    // and height.
                    if (format.height == -1) {
                        Format updatedFormat = format.buildUpon().setWidth(formatContext.width).setHeight(formatContext.height).build();
                        // A new MultiModeHolder with the same count and target replaces the old
                        // one, so nothing is modified in place. Example: a format with unset
                        // height and a 1280x720 size yield a holder whose format is 1280 wide and
                        // 720 high.
                        playerState.multiModeHolder = new MultiModeHolder(multiModeHolder.count, (String)multiModeHolder.target, 3, updatedFormat);
                    }
                }
                int i = formatContext.width;
                return;
            default:
                ((VideoSizeListener2) obj).onVideoSizeChanged(this.size);
                return;
        }
    }

    public FormatUpdateConsumer(VideoSize dimensions) {
        this.kind = 1;
        this.size = dimensions;
    }
}
