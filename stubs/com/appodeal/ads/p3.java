// Stand-in for an Appodeal SDK internal class (obfuscated name p3, kept): an ad object and its
// unified ad (f), with no SDK behind it.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAd;

public class p3 extends AdObject {
    public UnifiedAd f;
}
