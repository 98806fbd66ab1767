// Stand-in for AppLovin MAX's Moloco mediation adapter: j and b take the banner or native ad that
// Moloco created (or its creation error) for a request, and keep them as the adapter's result.
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import kotlin.Unit;

/**
 * Only records and logs the result that j and b receive; the listener, format and activity go
 * unused, whereas MAX's adapter reports a load or failure through its listener.
 */
public class MolocoMediationAdapter extends MediationAdapterBase {
    public Object createdAd;
    public MolocoAdError.AdCreateError createError;
    public String placementId;

    public static Unit j(MolocoMediationAdapter adapter, MaxAdFormat format, MaxAdViewAdapterListener listener, MaxAdapterResponseParameters parameters, Banner banner, MolocoAdError.AdCreateError error) {
        adapter.keep(parameters, banner, error);
        return Unit.INSTANCE;
    }

    public static Unit b(MolocoMediationAdapter adapter, MaxNativeAdAdapterListener listener, MaxAdapterResponseParameters parameters, Activity activity, NativeAd nativeAd, MolocoAdError.AdCreateError error) {
        adapter.keep(parameters, nativeAd, error);
        return Unit.INSTANCE;
    }

    private void keep(MaxAdapterResponseParameters parameters, Object ad, MolocoAdError.AdCreateError error) {
        this.placementId = parameters.getThirdPartyAdPlacementId();
        this.createdAd = ad;
        this.createError = error;
        log(error == null ? "Moloco ad created for " + placementId : "Moloco ad creation failed: " + error.getDescription());
    }
}
