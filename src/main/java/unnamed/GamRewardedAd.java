/*
 * Wraps a Google Ad Manager rewarded ad behind BidMachine's internal rewarded-ad interface. loadAd
 * requests the ad with a request built from the ad unit. showAd presents the stored rewardedAd, or
 * reports an internal error while that field is null. destroyAd detaches both listeners and drops
 * the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalRewardedAd;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class GamRewardedAd
        extends InternalRewardedAd
{
  /**
   * The loaded ad; null until it is assigned and again after destroyAd.
   */
  public RewardedAd rewardedAd;

  @Override
  public void loadAd(Context context, InternalLoadListener internalLoadListener) {
    // The result arrives later through GamRewardedLoadCallback, which receives this wrapper and the
    // listener.
    RewardedAd.load(context, getAdUnitId(), GamRequestFactory.build(getAdUnit()), new GamRewardedLoadCallback(this, internalLoadListener, 0));
  }

  @Override
  public void showAd(Activity activity, InternalFullscreenAdPresentListener internalFullscreenAdPresentListener) {
    RewardedAd ad = this.rewardedAd;
    if (ad != null) {
      // Callbacks are attached before show so that full-screen events reach the presentation
      // listener; RewardListener receives the reward.
      ad.setFullScreenContentCallback(new PresentCallback(internalFullscreenAdPresentListener, 0));
      ad = this.rewardedAd;
      ad.show(activity, new RewardListener(0));
    } else {
      internalFullscreenAdPresentListener.onAdShowFailed(BMError.internal("Internal GAM rewarded object is null or not loaded"));
    }
  }

  @Override
  public void destroyAd() {
    RewardedAd ad = this.rewardedAd;
    if (ad != null) {
      // Clears both listeners before dropping the reference, so the released ad has no callbacks
      // left that point into this wrapper.
      ad.setFullScreenContentCallback(null);
      this.rewardedAd.setOnPaidEventListener(null);
      this.rewardedAd = null;
    }

  }

  public GamRewardedAd(NetworkParams networkParams, TaskExecutor taskExecutor, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, InternalAdListener internalAdListener) {
    super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
  }

}
