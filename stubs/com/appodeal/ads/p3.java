// Stand-in for an Appodeal SDK internal class (obfuscated name p3, kept): an ad object of one ad
// type and its unified ad (f), with no SDK behind it.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAd;

public class p3 extends b1 {
    public UnifiedAd f;

    public p3(b1.UnitData c, b1.DemandSource i) {
        super(c, i);
    }
}
