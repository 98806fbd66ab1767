// Stand-in for ironSource's IronSourceUtils: the version of the ironSource SDK on the class path.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private static final String SDK_VERSION = "8.0.0";

    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
