// Stand-in for an AppLovin SDK internal class (obfuscated name b, kept): an ad, with no SDK behind it.
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAd;

public class b implements AppLovinAd {

    public static Object a(unnamed.AdEntry entry, com.applovin.impl.h5 value) {
        return null;
    }

    // Readers of an ad entry's values (obfuscated names kept); the stand-in entry holds none.
    public static Object z(com.applovin.impl.h5 value) {
        return null;
    }

    public static Object J(com.applovin.impl.h5 value) {
        return null;
    }

    public static Object t(com.applovin.impl.h5 value) {
        return null;
    }

    public static Object N(com.applovin.impl.h5 value) {
        return null;
    }

    public static Object D(com.applovin.impl.h5 value) {
        return null;
    }

    public static Object u(com.applovin.impl.h5 value) {
        return null;
    }
}
