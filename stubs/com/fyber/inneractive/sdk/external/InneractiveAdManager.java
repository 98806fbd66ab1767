// Stand-in for the DT Exchange (Fyber) SDK's global settings: whether videos start muted, and the
// SDK's version (this stand-in's own).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private static final String VERSION = "8.3.0";
    private static boolean muteVideo;

    public static String getVersion() {
        return VERSION;
    }

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }
}
