/*
 * Forwards events from the Bidon banner SDK to Appodeal's unified view-ad callbacks, for either a
 * banner or an MREC depending on the format passed at construction. Each listener method switches
 * on that format, casts the stored callback to UnifiedBannerCallback when it is 0 and to
 * UnifiedMrecCallback otherwise, and relays the event. On load it takes the BannerView from the
 * stored view ad, so that view must be set before onAdLoaded arrives. The view ad and callback
 * types must match the format, or the casts throw ClassCastException.
 */
package com.appodeal.ads.adapters.bidon.banner;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bidon.mrec.BidonMrecAd;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.AuctionInfo;
import org.bidon.sdk.ads.banner.AdSize;
import org.bidon.sdk.ads.banner.BannerListener;
import org.bidon.sdk.ads.banner.BannerView;
import org.bidon.sdk.config.BidonError;
import org.bidon.sdk.logs.analytic.AdValue;

import unnamed.NullChecks;

public final class BidonBannerListener implements BannerListener {

    // 0 for banner, any other value for MREC
    public final int format;
    /**
     * Read only in onAdLoaded, where it is cast to BidonBannerAd for format 0 and to BidonMrecAd
     * for any other value.
     */
    public final UnifiedViewAd viewAd;
    /**
     * Must implement UnifiedBannerCallback when format is 0 and UnifiedMrecCallback otherwise.
     */
    public final UnifiedViewAdCallback callback;

    /**
     * Nothing is checked here, so a format that does not match viewAd or callback only fails when
     * the first event arrives.
     */
    public BidonBannerListener(UnifiedViewAd viewAd, UnifiedViewAdCallback callback, int format) {
        this.format=format;
        this.viewAd=viewAd;
        this.callback=callback;
    }

    @Override 
    public final void onAdClicked(Ad ad){
        // Any nonzero format, such as 1 or -1, falls to the default branch and is treated as MREC.
        switch (format){
            case 0:
                NullChecks.requireParameter(ad,"ad");
                ((UnifiedBannerCallback) callback).onAdClicked();
                break;
            default:
                NullChecks.requireParameter(ad,"ad");
                ((UnifiedMrecCallback) callback).onAdClicked();
                break;
        }
    }

    @Override 
    public final void onAdExpired(Ad ad){
        switch (format){
            case 0:
                NullChecks.requireParameter(ad,"ad");
                ((UnifiedBannerCallback) callback).onAdExpired();
                break;
            default:
                NullChecks.requireParameter(ad,"ad");
                ((UnifiedMrecCallback) callback).onAdExpired();
                break;
        }
    }

    @Override 
    public final void onAdLoadFailed(AuctionInfo info,BidonError e){
        switch (format){
            case 0:
                // This local shadows the field and is typed as UnifiedAdCallback, so the shared
                // onAdditionalInfoLoaded and onAdLoadFailed calls serve both formats.
                UnifiedAdCallback callback = (UnifiedBannerCallback) this.callback;
                NullChecks.requireParameter(e,"cause");
                // Auction info may be absent on failure; the failure itself is still reported.
                if(info != null) {
                    callback.onAdditionalInfoLoaded(io.sentry.config.a.r(info));
                }
                callback.onAdLoadFailed(io.sentry.config.a.i(e));
                break;
            default:
                callback = (UnifiedMrecCallback) this.callback;
                NullChecks.requireParameter(e,"cause");
                if(info != null) {
                    callback.onAdditionalInfoLoaded(io.sentry.config.a.r(info));
                }
                callback.onAdLoadFailed(io.sentry.config.a.i(e));
                break;
        }
    }

    @Override 
    public final void onAdLoaded(Ad ad,AuctionInfo info){
        switch (format){
            case 0:
                UnifiedAdCallback callback = (UnifiedBannerCallback) this.callback;
                NullChecks.requireParameter(ad,"ad");
                NullChecks.requireParameter(info,"auctionInfo");
                // The banner is reported as loaded only when both the view and its AdSize are
                // non-null; otherwise the callback hears neither success nor failure from this
                // call.
                BannerView bannerView = (BannerView) ((BidonBannerAd) viewAd).bannerView;
                if(bannerView != null) {
                    AdSize adSize = bannerView.getAdSize();
                    if(adSize != null) {
                        String additionalInfo = io.sentry.config.a.r(info);
                        ImpressionLevelData data = io.sentry.config.a.f(ad, null, false);
                        // Auction info is delivered before the load notification, in the same
                        // order as in the failure path.
                        callback.onAdditionalInfoLoaded(additionalInfo);
                        ((UnifiedBannerCallback) callback).onAdLoaded(bannerView, adSize.getHeightDp(), data);
                    }
                }
                break;
            default:
                callback = (UnifiedMrecCallback) this.callback;
                NullChecks.requireParameter(ad,"ad");
                NullChecks.requireParameter(info,"auctionInfo");
                // Unlike the banner branch, no size is read here, so a non-null view is enough to
                // report the load.
                BannerView mrecView = (BannerView) ((BidonMrecAd) viewAd).bannerView;
                if(mrecView != null) {
                    String additionalInfo = io.sentry.config.a.r(info);
                    ImpressionLevelData data = io.sentry.config.a.f(ad, null, false);
                    callback.onAdditionalInfoLoaded(additionalInfo);
                    ((UnifiedMrecCallback) callback).onAdLoaded(mrecView, data);
                }
                break;
        }
    }

    @Override 
    public final void onAdShowFailed(BidonError e){
        switch (format){
            case 0:
                NullChecks.requireParameter(e,"cause");
                ((UnifiedBannerCallback) callback).onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(e.toString(),null, 2, null));
                break;
            default:
                NullChecks.requireParameter(e,"cause");
                ((UnifiedMrecCallback) callback).onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(e.toString(),null, 2, null));
                break;
        }
    }

    @Override 
    public final void onAdShown(Ad ad){
        switch (format){
            case 0:
                // Only the parameter is checked, and nothing is forwarded to the callback for a
                // shown ad.
                NullChecks.requireParameter(ad,"ad");
                break;
            default:
                NullChecks.requireParameter(ad,"ad");
                break;
        }
    }

    @Override 
    public final void onRevenuePaid(Ad ad,AdValue value){
        switch (format){
            case 0:
                NullChecks.requireParameter(ad,"ad");
                NullChecks.requireParameter(value,"adValue");
                // Unlike onAdLoaded, which passes null and false, this call passes the paid
                // AdValue and true before the data goes to onAdRevenueReceived.
                ImpressionLevelData data = io.sentry.config.a.f(ad, value, true);
                ((UnifiedBannerCallback) callback).onAdRevenueReceived(data);
                break;
            default:
                NullChecks.requireParameter(ad,"ad");
                NullChecks.requireParameter(value,"adValue");
                data = io.sentry.config.a.f(ad, value, true);
                ((UnifiedMrecCallback) callback).onAdRevenueReceived(data);
                break;
        }
    }
    
}
