/*
 * Adds a size check to the view-ad wrapper so that a banner loads only when it fits the slot. Each
 * entry point (loadAd, createView, loadMarkup and loadViewMarkup) compares the params' width and
 * height with getMaxWidth and getMaxHeight. If the ad is too big, it tries a copy scaled to height
 * 50 with proportional width; if that fails too, it reports IncorrectAdunit. Loads from params end
 * in the parent's createView, and loads from markup end in the wrapped ad's loadFromMarkup.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

public final class MraidBannerAd2 extends MraidViewAdWrapper {

    /**
     * The argument must also be a UnifiedViewAd, because the parent constructor casts it.
     */
    public MraidBannerAd2(@NonNull MraidViewAdFactory wrappedAd) {
        super(wrappedAd);
    }

    // Loads as is if the ad fits, otherwise scales it down to a height of 50
    public final void loadResized(Context context, UnifiedBannerParams params, MraidAdParams mraidParams, UnifiedBannerCallback callback) {
        int width = mraidParams.width;
        int height = mraidParams.height;
        if (width <= params.getMaxWidth(context) && height <= params.getMaxHeight(context)) {
            // super is required here: this class's createView calls loadResized, so an unqualified
            // call would recurse without end.
            super.createView(context, params, mraidParams, callback);
        } else {
            // Proportional width at height 50, using integer division. For example, 600x100 in a
            // 320x50 slot gives 600*50/100 = 300, so the ad loads as 300x50.
            int srcWidth = width * 50 / height;
            if (srcWidth <= params.getMaxWidth(context) && 50 <= params.getMaxHeight(context)) {
                MraidAdParams params2 = scaled(mraidParams, srcWidth);

                super.createView(context, params, params2, callback);
            } else {
                // Reached when neither size fits. For example, 400x40 in a 320x50 slot scales to
                // width 500. No view is created.
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    /**
     * Copies every field except width and height, which become the given width and 50.
     */
    private static MraidAdParams scaled(MraidAdParams p, int width) {
        return new MraidAdParams(p.restrictedData, p.markup, p.baseUrl, p.adUnitId, p.publisherId, p.appKey,
                p.timeoutMs, p.landscape, p.useCustomClose, width, 50, p.skipOffset);
    }

    @Override
    public void loadMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    ) {
        // Both casts require banner types; any other params or callback throws ClassCastException.
        UnifiedBannerParams params = (UnifiedBannerParams) adParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        int width = mraidParams.width;
        int height = mraidParams.height;
        // Loads when the original size fits or the scaled size does. As in loadResized, the scaled
        // params are passed on when only the scaled size fits.
        boolean fits = width <= params.getMaxWidth(context) && height <= params.getMaxHeight(context);
        if (fits
                || (width * 50 / height <= params.getMaxWidth(context) && 50 <= params.getMaxHeight(context))) {
            // Unlike loadResized, this path does no adUnitId check and creates no view here. The
            // wrapped ad gets the chosen params and the markup.
            MraidAdLoader wrappedAd = (MraidAdLoader) this.wrappedAd;
            MraidAdParams loadParams = fits ? mraidParams : scaled(mraidParams, width * 50 / height);
            wrappedAd.loadFromMarkup(context, params, loadParams, bannerCallback, markup);
        } else {
            bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }

    @Override
    public void loadAd(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback
    ) {
        // Both params-based entry points funnel into loadResized, so the fit check runs before the
        // parent's createView.
        loadResized(context, (UnifiedBannerParams) adParams, mraidParams, (UnifiedBannerCallback) callback);
    }

    @Override
    public void createView(
            @NonNull Context context,
            @NonNull UnifiedViewAdParams viewAdParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback) {
        loadResized(context, (UnifiedBannerParams) viewAdParams, mraidParams, (UnifiedBannerCallback) callback);
    }

    @Override
    public void loadViewMarkup(
            @NonNull Context context,
            @NonNull UnifiedViewAdParams viewAdParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback,
            @NonNull String markup
    ) {
        // This class's loadMarkup does not call this method, and it overrides the parent's
        // loadMarkup that would. The two copies of the fit check must therefore be kept in step.
        UnifiedBannerParams params = (UnifiedBannerParams) viewAdParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        int width = mraidParams.width;
        int height = mraidParams.height;
        // This is the same fit test as loadMarkup, with the same scaled params when only the scaled size fits.
        boolean fits = width <= params.getMaxWidth(context) && height <= params.getMaxHeight(context);
        if (fits
                || (width * 50 / height <= params.getMaxWidth(context) && 50 <= params.getMaxHeight(context))) {
            MraidAdLoader wrappedAd = (MraidAdLoader) this.wrappedAd;
            MraidAdParams loadParams = fits ? mraidParams : scaled(mraidParams, width * 50 / height);
            wrappedAd.loadFromMarkup(context, params, loadParams, bannerCallback, markup);
        } else {
            bannerCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }
}
