/*
 * Callbacks for an ad's load, load failure, show, click, close and reward, and for video playback
 * and completion.
 */
package unnamed;

public interface BannerVideoListener {
    void onAdClosed();

    void onAdShown(AdPlacement placement, String tag, AdShowInfo info);

    void onAdClicked(AdUnit ad);

    void onAdLoaded(AdUnit ad);

    void onAdLoadFailed(AdUnit ad);

    void onVideoComplete();

    void onAdReward(AdPlacement placement);

    void onPlayVideo(String source);
}
