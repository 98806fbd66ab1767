// Stand-in for the Yandex Mobile Ads SDK's front: it reports the SDK's version (this stand-in's own).
package com.yandex.mobile.ads.common;

public class MobileAds {
    public static String getLibraryVersion() {
        return "7.0.0";
    }
}
