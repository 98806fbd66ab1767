// Stand-in for a delegate of the Appodeal SDK core, made by kind.
package com.appodeal.ads.adapters.bidon.interstitial;

public class AdCallbackDelegate {
    public final int kind;

    public AdCallbackDelegate(int kind) {
        this.kind = kind;
    }
}
