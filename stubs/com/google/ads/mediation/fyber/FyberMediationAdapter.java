// Stand-in for Google's DT Exchange (Fyber) mediation adapter (obfuscated field names kept): its
// mediation name (k0), interstitial listener (f0), activity (g0) and ad spot (h0).
package com.google.ads.mediation.fyber;

import android.app.Activity;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.lang.ref.WeakReference;

public class FyberMediationAdapter {
    public static final InneractiveMediationName k0 = InneractiveMediationName.ADMOB;
    public MediationInterstitialListener f0;
    public WeakReference<Activity> g0;
    public InneractiveAdSpot h0;
}
