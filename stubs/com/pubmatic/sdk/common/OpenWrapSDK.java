// Stand-in for PubMatic's OpenWrapSDK front: the version of the OpenWrap SDK on the class path.
package com.pubmatic.sdk.common;

public final class OpenWrapSDK {
    private static final String VERSION = "4.0.0";

    private OpenWrapSDK() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
