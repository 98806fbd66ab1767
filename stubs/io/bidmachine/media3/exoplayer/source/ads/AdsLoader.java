// Stand-in for BidMachine's bundled copy of media3's AdsLoader: told when an ad period is prepared or failed to.
package io.bidmachine.media3.exoplayer.source.ads;

public interface AdsLoader {
    void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup);

    void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, java.io.IOException exception);
}
