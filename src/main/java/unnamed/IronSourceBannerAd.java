/*
 * Bridges an ironSource banner load into a Google Mobile Ads mediation banner. The loader listener
 * methods report to loadCallback. On success the loaded BannerAdView goes into bannerView, and the
 * callback that onSuccess returns is kept in bannerAdCallback. On failure the ironSource error
 * becomes an AdError. Click and impression events from the view are then passed on through the
 * kept callback, so any that arrive before a successful load are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;

public final class IronSourceBannerAd
    implements MediationBannerAd, BannerAdLoaderListener, BannerAdViewListener {
  public final MediationAdLoadCallback loadCallback;

  public MediationBannerAdCallback bannerAdCallback;

  public FrameLayout bannerView;

  public IronSourceBannerAd(MediationAdLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public View getView() {
    return bannerView;
  }

  @Override
  public void onBannerAdLoaded(BannerAdView bannerAd) {
    // The view is attached and success reported only when both the container and the load callback
    // exist.
    if (bannerView == null || loadCallback == null) {
      return;
    }

    // Registering this object makes the click and shown events below reach it.
    bannerAd.setListener(this);
    bannerView.addView(bannerAd);

    bannerAdCallback = (MediationBannerAdCallback) loadCallback.onSuccess(this);
  }

  @Override
  public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
    if (loadCallback == null) {
      return;
    }

    // Keeps ironSource's code and message and uses the ironSource SDK package as the error domain.
    AdError adError =
        new AdError(
            ironSourceError.getErrorCode(),
            ironSourceError.getErrorMessage(),
            "com.ironsource.mediationsdk");
    loadCallback.onFailure(adError);
  }

  @Override
  public void onBannerAdClicked(BannerAdView bannerAd) {
    if (bannerAdCallback == null) {
      return;
    }

    // A click is reported as the ad opening and then as a click.
    bannerAdCallback.onAdOpened();
    bannerAdCallback.reportAdClicked();
  }

  @Override
  public void onBannerAdShown(BannerAdView bannerAd) {
    if (bannerAdCallback != null) {
      bannerAdCallback.reportAdImpression();
    }
  }
}
