// Stand-in for Google Mobile Ads' SignalCallbacks: a collected bidding signal, or the error.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {

    void onSuccess(String signals);

    void onFailure(AdError adError);
}
