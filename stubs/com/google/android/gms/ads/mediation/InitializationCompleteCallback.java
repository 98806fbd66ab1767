// Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback: how an adapter tells
// the SDK its network finished initializing.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
