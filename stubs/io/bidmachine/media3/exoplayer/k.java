// Stand-in for BidMachine's bundled copy of media3's ExoPlayerImpl: the fields its deferred tasks use.
// G audio session state, d context, J pending acks, K/L pending discontinuity reason and flag,
// w0 playback info, x0/y0 masked window index and position, o media source holders, n a period.
package io.bidmachine.media3.exoplayer;

import android.content.Context;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;

import java.util.ArrayList;
import java.util.List;

public class k {
    public final Context d;
    public final BackgroundThreadStateHandler<Integer> G = new BackgroundThreadStateHandler<>(0);
    public int J;
    public int K;
    public boolean L;
    public PlaybackInfo w0;
    public int x0;
    public long y0;
    public final List<Object> o = new ArrayList<>();
    public final Timeline.Period n = new Timeline.Period();

    public k(Context context, PlaybackInfo playbackInfo) {
        this.d = context;
        this.w0 = playbackInfo;
    }

    /** Takes the new playback info; the listener calls of the real player are not made here. */
    public void y(PlaybackInfo playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        this.w0 = playbackInfo;
    }
}
