// Stand-in for an AppLovin SDK internal class (obfuscated name b, kept): an ad, with no SDK behind it.
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAd;

public class b implements AppLovinAd {

    public static Object a(unnamed.AdEntry entry, com.applovin.impl.h5 value) {
        return null;
    }
}
