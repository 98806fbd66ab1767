// Stand-in for BidMachine's bundled copy of media3's AdsMediaSource: its ads loader and the ad playback
// state it is handed.
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Timeline;

public class AdsMediaSource {
    public AdsLoader adsLoader;
    public AdPlaybackState adPlaybackState;
    public Timeline contentTimeline;

    public void onAdPlaybackState(AdPlaybackState adPlaybackState) {
        this.adPlaybackState = adPlaybackState;
    }

    public static void d(AdsMediaSource source, Timeline timeline) {
        source.contentTimeline = timeline;
    }
}
