// Stand-in for Google's Vungle mediation adapter: its log tag.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
}
