// Stand-in for BidMachine's bundled copy of media3's AdsLoader: told when an ad period is prepared.
package io.bidmachine.media3.exoplayer.source.ads;

public interface AdsLoader {
    void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup);
}
