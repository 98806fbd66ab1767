// Stand-in for AppLovin's AppLovinSdkSettings: the SDK's settings, here whether its ads play muted.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
