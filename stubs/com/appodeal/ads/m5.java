// Stand-in for an Appodeal SDK internal class (obfuscated name m5, kept): an ad request (g6) of one
// ad type, with no SDK behind it.
package com.appodeal.ads;

public class m5 extends g6 {
    public m5() {
        super(null, "", "", null);
    }

    public m5(g6 previous, Object adType, String impressionId, String mainId) {
        super(previous, adType, impressionId, mainId);
    }
}
