package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The end of one AdMob show for RewardedInterstitialManager: dismissed reports whether the reward
 * flag (shared with RewardCallbackImpl) was set; a failed show reports false.
 */
public final class FullScreenCallbackImpl extends FullScreenContentCallback {
    public final RewardedInterstitialManager manager;
    public final AdShowCallback callback;
    public final boolean[] rewarded;

    public FullScreenCallbackImpl(RewardedInterstitialManager manager, AdShowCallback callback, boolean[] rewarded) {
        this.manager = manager;
        this.callback = callback;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callback.onResult(this.rewarded[0]);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.callback.accept("ADMOB_SHOW_FAILED code=" + error.getCode() + " " + error.getMessage());
        this.callback.onResult(false);
    }
}
