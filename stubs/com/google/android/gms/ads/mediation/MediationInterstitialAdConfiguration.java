// Stand-in for Google Mobile Ads' MediationInterstitialAdConfiguration: what an adapter loads an
// interstitial with (the context, the bid response, the app's extras for the adapter).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle mediationExtras;

    public MediationInterstitialAdConfiguration(Context context, String bidResponse, Bundle mediationExtras) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.mediationExtras = mediationExtras;
    }

    public Context getContext() {
        return context;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
