// Stand-in for Google Mobile Ads' MediationAdConfiguration: what an adapter loads a full-screen
// ad with (the context, the bid response, the app's extras for the adapter).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle mediationExtras) {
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
