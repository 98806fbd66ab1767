// Stand-in for Google's InMobi mediation adapter: only its log tag is named here.
package com.google.ads.mediation.inmobi;

public class InMobiMediationAdapter {
    public static final String TAG = "InMobiMediationAdapter";
}
