// Stand-in for BidMachine's bundled copy of media3's VideoSink: only its listener.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.VideoSize;

public interface VideoSink {
    interface Listener {
        void onVideoSizeChanged(VideoSink videoSink, VideoSize videoSize);
    }
}
