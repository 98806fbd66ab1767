// Stand-in for the DT Exchange (Fyber) SDK's global settings: whether videos start muted.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private static boolean muteVideo;

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }
}
