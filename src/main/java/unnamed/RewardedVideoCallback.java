/*
 * Each Appodeal event is passed straight on to the one AppodealInterstitialAdapter given at
 * construction, keeping no state of its own. A load result goes through onLoadResult, whose second
 * argument tells success from failure, while shown, expired and clicked events are ignored.
 */
package unnamed;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Appodeal's rewarded video events for an AppodealInterstitialAdapter: load reports, the reward,
 * and the end of a show (closed or failed).
 */
public final class RewardedVideoCallback implements RewardedVideoCallbacks {
    public final AppodealInterstitialAdapter adapter;

    public RewardedVideoCallback(AppodealInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        // isPrecache is not read, so a precache load reports success the same way as a full load.
        this.adapter.onLoadResult(true, true);
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        this.adapter.onLoadResult(true, false);
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
        // A failed show takes the same finishShow path as a close, and leaves rewardEarned as it
        // was.
        this.adapter.finishShow();
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        this.adapter.rewardEarned = true;
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        this.adapter.finishShow();
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
