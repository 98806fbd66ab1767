package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * The result of a GamRewardedAd load: a loaded ad is kept on the wrapper, then the listener hears
 * of the wrapper (no price or response info is read here); a failure reaches the listener as a BidMachine error.
 */
public final class GamRewardedLoadCallback extends RewardedAdLoadCallback {
    public final GamRewardedAd wrapper;
    public final InternalLoadListener listener;
    public final int kind;

    public GamRewardedLoadCallback(GamRewardedAd wrapper, InternalLoadListener listener, int kind) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        wrapper.rewardedAd = ad;
        // The wrapper hears of the ad's paid events until destroyAd clears the listener.
        ad.setOnPaidEventListener(new PaidEventDispatcher(wrapper));
        listener.onAdLoaded(wrapper, new InternalAdLoadData(null, null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdLoadFailed(wrapper, new BMError(error.getCode(), error.getMessage()));
    }
}
