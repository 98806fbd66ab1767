/*
 * Adapts an MRAID view ad to UnifiedViewAd and is the base class of MraidBannerAd2. load passes
 * the application context and this wrapper to MraidMarkupLoader. loadMarkup forwards the markup to
 * the wrapped ad through loadViewMarkup. loadAd reaches createView, which checks adUnitId, builds
 * an MraidView around the factory's listener and starts its load. The view field is what
 * onPrepareToShow shows and onDestroy releases.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

import unnamed.MraidView;
import unnamed.MraidViewConfig;

public class MraidViewAdWrapper extends UnifiedViewAd implements MraidAdProvider {

    public final UnifiedViewAd wrappedAd;
    public MraidView view;

    public MraidViewAdWrapper(@NonNull MraidViewAdFactory wrappedAd) {
        // The factory must also be a UnifiedViewAd, or this cast throws.
        this.wrappedAd = (UnifiedViewAd) wrappedAd;
    }

    @Override
    public void loadMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    ) {
        // A subclass that overrides loadViewMarkup changes this path as well, unless it also
        // overrides loadMarkup, as MraidBannerAd2 does.
        loadViewMarkup(context, (UnifiedViewAdParams) adParams, mraidParams, (UnifiedViewAdCallback) callback, markup);
    }

    @Override
    public final void load(
            @NonNull ContextProvider contextProvider,
            @NonNull UnifiedAdParams adParams,
            @NonNull AdUnitParams adUnitParams,
            @NonNull UnifiedAdCallback callback
    ) {
        UnifiedViewAdParams viewParams = (UnifiedViewAdParams) adParams;
        UnifiedViewAdCallback viewCallback = (UnifiedViewAdCallback) callback;
        MraidAdParams mraidParams = (MraidAdParams) adUnitParams;

        // Uses the application context, and passes this wrapper along as the MraidAdProvider.
        MraidMarkupLoader.load(contextProvider.getApplicationContext(), viewParams, mraidParams, viewCallback, this);
    }

    public void loadViewMarkup(
            @NonNull Context context,
            @NonNull UnifiedViewAdParams viewAdParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback,
            @NonNull String markup
    ) {
        ((MraidAdLoader) wrappedAd).loadFromMarkup(context, viewAdParams, mraidParams, callback, markup);
    }

    @Override
    public void loadAd(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback
    ) {
        // Dispatches through createView, so a subclass override (MraidBannerAd2's size check)
        // applies here too.
        createView(context, (UnifiedViewAdParams) adParams, mraidParams, (UnifiedViewAdCallback) callback);
    }

    public void createView(
            @NonNull Context context,
            @NonNull UnifiedViewAdParams viewAdParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedViewAdCallback callback
    ) {
        // A failed adUnitId check creates no listener and leaves the view field untouched.
        if (!io.sentry.config.a.E(mraidParams.adUnitId)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        MraidViewAdFactory factory = (MraidViewAdFactory) wrappedAd;
        // The listener is created first because newView puts it into the config before
        // constructing the view. Storing the view lets onDestroy release it.
        view = newView(context, mraidParams, factory.createViewAd(viewAdParams, mraidParams, callback));
        view.load(mraidParams.adUnitId);
    }

    /** A new view ad whose events go to listener. */
    static MraidView newView(@NonNull Context context, @NonNull MraidAdParams mraidParams, MraidViewAdListener listener) {
        // Unlike the full-screen config, this one sets no skipOffset. landscape maps orientation
        // to 1, otherwise 2.
        MraidViewConfig config = new MraidViewConfig(1);
        config.baseUrl = mraidParams.baseUrl;
        config.orientation = mraidParams.landscape ? 1 : 2;
        config.useCustomClose = mraidParams.useCustomClose;
        config.listener = listener;
        config.appKey = mraidParams.appKey;
        return new MraidView(context, config);
    }


    public final void prepareToShow(Activity activity, @NonNull UnifiedViewAdParams params) {
        // The platform's own preparation runs first. The view is shown only if createView has made
        // one.
        super.onPrepareToShow(activity, params);
        MraidView view = this.view;
        if (view != null) {
            view.show(null);
        }
    }

    @Override
    public final void onDestroy() {
        MraidView view = this.view;
        if (view != null) {
            view.destroy();
            // Cleared so that a second onDestroy or a later prepareToShow finds no view to act on.
            this.view = null;
        }
    }

    @Override
    public final void onPrepareToShow(Activity activity, UnifiedAdParams params) {
        prepareToShow(activity, (UnifiedViewAdParams) params);
    }
}
