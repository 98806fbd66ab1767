// Stand-in for the Google Mobile Ads mediation adapter for Pangle: only its log tag is named.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = PangleMediationAdapter.class.getSimpleName();
}
