// Stand-in for Google Mobile Ads' mediation load callback: only its failure report is called here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    void onFailure(AdError adError);
}
