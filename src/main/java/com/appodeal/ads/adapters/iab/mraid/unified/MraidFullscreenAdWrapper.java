/*
 * Adapts a full-screen MRAID ad to the platform's UnifiedFullscreenAd life cycle. load passes the
 * application context and this wrapper to MraidMarkupLoader. loadMarkup forwards the markup to the
 * wrapped ad. loadAd checks adUnitId, builds a controller around a new view whose events reach the
 * factory's listener, and starts the view's load. show and onDestroy both read the controller
 * field that loadFullscreenAd sets.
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
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.explorestack.iab.mraid.MraidActivity;

import unnamed.MraidController;
import unnamed.MraidView;
import unnamed.MraidViewConfig;

public final class MraidFullscreenAdWrapper extends UnifiedFullscreenAd implements MraidAdProvider {

    public final UnifiedFullscreenAd wrappedAd;
    public MraidController controller;

    public MraidFullscreenAdWrapper(@NonNull MraidFullscreenAdFactory wrappedAd) {
        // The factory must also be a UnifiedFullscreenAd, or this cast throws. It is cast back to
        // the factory and loader interfaces wherever those are needed.
        this.wrappedAd = (UnifiedFullscreenAd) wrappedAd;
    }

    @Override
    public void loadMarkup(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback,
            @NonNull String markup
    ) {
        UnifiedFullscreenAdParams fullscreenParams = (UnifiedFullscreenAdParams) adParams;
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) callback;
        // No controller is built on this path, so the controller field keeps its previous value.
        MraidAdLoader wrappedAd = (MraidAdLoader) this.wrappedAd;
        wrappedAd.loadFromMarkup(context, fullscreenParams, mraidParams, fullscreenCallback, markup);
    }

    @Override
    public void loadAd(
            @NonNull Context context,
            @NonNull UnifiedAdParams adParams,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedAdCallback callback
    ) {
        loadFullscreenAd(context, (UnifiedFullscreenAdParams) adParams, mraidParams, (UnifiedFullscreenAdCallback) callback);
    }

    public final void loadFullscreenAd(
            @NonNull Context context,
            @NonNull UnifiedFullscreenAdParams params,
            @NonNull MraidAdParams mraidParams,
            @NonNull UnifiedFullscreenAdCallback callback
    ) {
        String adUnitId = mraidParams.adUnitId;
        // When the adUnitId check fails, the callback gets IncorrectAdunit and no listener,
        // controller or view is created.
        if (!io.sentry.config.a.E(adUnitId)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        MraidFullscreenAdFactory ad = (MraidFullscreenAdFactory) wrappedAd;
        // The factory's listener is created first, so the controller already holds it when the
        // view is constructed.
        MraidController controller = createController(context, mraidParams, ad.createFullscreenAd(context, params, mraidParams, callback));
        // Stored before the view's load starts, so onDestroy can release the controller even if
        // loading never reports back.
        this.controller = controller;
        controller.view.load(adUnitId);
    }

    /** A controller over a new full-screen view that hands the view's events to listener. */
    static MraidController createController(
            @NonNull Context context,
            @NonNull MraidAdParams mraidParams,
            @NonNull MraidFullscreenListener listener
    ) {
        MraidController controller = new MraidController();
        controller.listener = listener;
        // Unlike newView's config, this one sets skipOffset and takes the controller's
        // viewListener instead of the ad's listener. landscape still maps orientation to 1,
        // otherwise 2.
        MraidViewConfig config = new MraidViewConfig(2);
        config.baseUrl = mraidParams.baseUrl;
        config.orientation = mraidParams.landscape ? 1 : 2;
        config.useCustomClose = mraidParams.useCustomClose;
        config.skipOffset = mraidParams.skipOffset;
        config.appKey = mraidParams.appKey;
        config.listener = controller.viewListener;
        controller.view = new MraidView(context, config);
        return controller;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback callback) {
        MraidFullscreenAdFactory factory = (MraidFullscreenAdFactory) wrappedAd;
        // Uses the controller from the last loadFullscreenAd that passed the adUnitId check. The
        // callback argument is not used.
        MraidActivity.c(activity, controller, factory.getConfig());
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedAdParams adParams, @NonNull AdUnitParams adUnitParams, @NonNull UnifiedAdCallback callback) {
        UnifiedFullscreenAdParams fullscreenParams = (UnifiedFullscreenAdParams) adParams;
        UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) callback;
        MraidAdParams mraidParams = (MraidAdParams) adUnitParams;

        // Uses the application context rather than an activity, and passes this wrapper along as
        // the MraidAdProvider.
        MraidMarkupLoader.load(contextProvider.getApplicationContext(), fullscreenParams, mraidParams, fullscreenCallback, this);
    }

    @Override
    public void onDestroy() {
        MraidController controller = this.controller;
        // Null until loadFullscreenAd first gets past the adUnitId check.
        if (controller != null) {
            controller.destroy();
        }
    }
}
