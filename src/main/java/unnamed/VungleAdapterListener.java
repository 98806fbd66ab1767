/*
 * Bridges Vungle ad callbacks to the listeners held by a VungleInterstitialAdapter, and the
 * variant chooses which of the adapter's two listeners, j() or k(), receives them. Each forwarding
 * callback first checks that listener for null and does nothing when it is absent. Variant 0
 * reports a click as clicked then opened and ignores start and end, while other variants report
 * opened on start and closed on end. Load failures are converted to an AdError, logged and
 * forwarded, play failures are only logged, and impressions are ignored.
 */
package unnamed;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdapterListener implements BannerAdListener, InterstitialAdListener {
    // 0 reports through the adapter's j() listener, any other value through its k() listener.
    public final int variant;
    /**
     * The adapter supplies the target listener and is also the object passed to that listener in
     * every forwarded call.
     */
    public final VungleInterstitialAdapter adapter;

    public VungleAdapterListener(VungleInterstitialAdapter vungleInterstitialAdapter, int variant) {
        this.variant = variant;
        this.adapter = vungleInterstitialAdapter;
    }

    private final void onAdDismissed(BaseAd baseAd) {
    }

    private final void onAdExpired(BaseAd baseAd) {
    }

    private final void onAdPlayed(BaseAd baseAd) {
    }

    private final void onAdRequested(BaseAd baseAd) {
    }

    @Override
    public final void onAdClicked(BaseAd baseAd) {
        switch (this.variant) {
            case 0:
                VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
                if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
                    // For variant 0, onAdStart does nothing, so opened is reported here right
                    // after clicked.
                    VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
                    VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
                    return;
                }
                return;
            default:
                VungleInterstitialAdapter bannerAdapter = this.adapter;
                if (VungleInterstitialAdapter.k(bannerAdapter) != null) {
                    // Other variants report only the click here, and opened comes from onAdStart
                    // instead.
                    VungleInterstitialAdapter.k(bannerAdapter).onAdClicked(bannerAdapter);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdEnd(BaseAd baseAd) {
        switch (this.variant) {
            case 0:
                // Variant 0 sends no closed event, and this is the only callback in the class that
                // reports onAdClosed.
                return;
            default:
                VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
                if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        int listenerType = this.variant;
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        switch (listenerType) {
            case 0:
                // getAdError converts the Vungle error into an AdError, and that same object is
                // logged at warning level under the mediation adapter's tag and then passed to the
                // listener.
                AdError adError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError.toString());
                if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
                    return;
                }
                return;
            default:
                AdError bannerAdError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, bannerAdError.toString());
                if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, bannerAdError);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        // Play failures reach no listener in either variant, and the converted error is only
        // written to the log.
        switch (this.variant) {
            case 0:
                AdError adError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, adError.toString());
                return;
            default:
                AdError bannerAdError = VungleMediationAdapter.getAdError(vungleError);
                Log.w(VungleMediationAdapter.TAG, bannerAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdImpression(BaseAd baseAd) {
        // Impressions are accepted and dropped for every variant.
        switch (this.variant) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAdLeftApplication(BaseAd baseAd) {
        // Both variants forward this event directly and differ only in which listener receives it.
        switch (this.variant) {
            case 0:
                VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
                if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
                    return;
                }
                return;
            default:
                VungleInterstitialAdapter bannerAdapter = this.adapter;
                if (VungleInterstitialAdapter.k(bannerAdapter) != null) {
                    VungleInterstitialAdapter.k(bannerAdapter).onAdLeftApplication(bannerAdapter);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded(BaseAd baseAd) {
        // Successful loads are forwarded without the loaded BaseAd, and only the adapter is passed
        // on.
        int listenerType = this.variant;
        VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
        switch (listenerType) {
            case 0:
                if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
                    return;
                }
                return;
            default:
                if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
                    VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdStart(BaseAd baseAd) {
        switch (this.variant) {
            case 0:
                return;
            default:
                VungleInterstitialAdapter vungleInterstitialAdapter = this.adapter;
                if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
                    // Pairs with onAdEnd, which reports closed to the same listener for non-zero
                    // variants.
                    VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
                    return;
                }
                return;
        }
    }
}
