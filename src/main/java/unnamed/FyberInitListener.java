/*
 * Runs once the ad marketplace SDK reports its initialization result, then starts an interstitial
 * load for the mediation adapter. A failed initialization, a missing spot id or a non-Activity
 * context each end the attempt with an AdError. That error is logged and, if the adapter has a
 * listener in f0, passed to onAdFailedToLoad. Otherwise the listener keeps the Activity in g0 and
 * builds an ad spot in h0 with a fullscreen unit controller and a FyberRequestListener. It then
 * applies the settings bundle and requests the ad for the spot id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.lang.ref.WeakReference;

public final class FyberInitListener implements OnFyberMarketplaceInitializedListener {
    public final FyberMediationAdapter adapter;
    public final Bundle extras;
    /**
     * Despite the names, this field holds the Context used for the load, while extras and context
     * are Bundles. extras supplies the spot id, and context is passed to
     * FyberSettings.applyExtras.
     */
    public final Context serverOptions;
    public final Bundle context;

    public FyberInitListener(FyberMediationAdapter fyberMediationAdapter, Bundle bundle, Context context, Bundle bundle2) {
        this.adapter = fyberMediationAdapter;
        this.extras = bundle;
        this.serverOptions = context;
        this.context = bundle2;
    }

    @Override
    public final void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus) {
        AdError requestError;
        OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus2 = OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY;
        FyberMediationAdapter fyberMediationAdapter = this.adapter;
        // Any status other than SUCCESSFULLY counts as a failure, and FyberErrorMapper turns it
        // into the AdError to report.
        if (fyberInitStatus != fyberInitStatus2) {
            requestError = FyberErrorMapper.toAdError(fyberInitStatus);
            InneractiveMediationName mediationName = FyberMediationAdapter.k0;
            Log.w("FyberMediationAdapter", requestError.getMessage());
            MediationInterstitialListener mediationInterstitialListener = fyberMediationAdapter.f0;
            // Without a listener in f0 the failure is only logged.
            if (mediationInterstitialListener != null) { mediationInterstitialListener.onAdFailedToLoad(fyberMediationAdapter, requestError); }
            return;
        }
        String spotId = this.extras.getString("spotId");
        // TextUtils.isEmpty treats a missing key (null) and an empty string alike, and both give
        // error 101.
        if (TextUtils.isEmpty(spotId)) {
            requestError = new AdError(101, "Cannot render interstitial ad. Please define a valid spot id on the AdMob UI.", "com.google.ads.mediation.dtexchange");
            InneractiveMediationName mediationName2 = FyberMediationAdapter.k0;
            Log.w("FyberMediationAdapter", requestError.getMessage());
            MediationInterstitialListener mediationInterstitialListener2 = fyberMediationAdapter.f0;
            if (mediationInterstitialListener2 != null) { mediationInterstitialListener2.onAdFailedToLoad(fyberMediationAdapter, requestError); }
            return;
        }
        Context context = this.serverOptions;
        // An application or service context gives error 107 before any spot is created.
        if (!(context instanceof Activity)) {
            requestError = new AdError(107, "Cannot request an interstitial ad without an activity context.", "com.google.ads.mediation.dtexchange");
            InneractiveMediationName mediationName3 = FyberMediationAdapter.k0;
            Log.w("FyberMediationAdapter", requestError.getMessage());
            if (fyberMediationAdapter.f0 != null) { fyberMediationAdapter.f0.onAdFailedToLoad(fyberMediationAdapter, requestError); }
            return;
        }
        // The WeakReference stops the adapter from keeping the Activity reachable after it is
        // gone.
        fyberMediationAdapter.g0 = new WeakReference<>((Activity)context);
        fyberMediationAdapter.h0 = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController inneractiveFullscreenUnitController = new InneractiveFullscreenUnitController();
        fyberMediationAdapter.h0.addUnitController(inneractiveFullscreenUnitController);
        // The unit controller and request listener are attached before requestAd, so the outcome
        // of this request reaches FyberRequestListener.
        fyberMediationAdapter.h0.setRequestListener(new FyberRequestListener(fyberMediationAdapter));
        // applyExtras runs before the request is built and sent, so its settings are in place for
        // this request.
        FyberSettings.applyExtras(this.context);
        InneractiveAdRequest inneractiveAdRequest = new InneractiveAdRequest(spotId);
        fyberMediationAdapter.h0.requestAd(inneractiveAdRequest);
    }
}
