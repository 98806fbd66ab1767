// Stand-in for the Pangle SDK's interstitial ad: shows nothing, there is no SDK behind it. It holds
// the ad response and the media extra info it was loaded with, where they were handed in, and the
// interaction listener its publisher sets.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import java.util.Map;

public abstract class PAGInterstitialAd {
    private final String adResponse;
    private final Map<String, Object> mediaExtraInfo;
    private PAGInterstitialAdInteractionListener interactionListener;

    protected PAGInterstitialAd() {
        this(null, null);
    }

    protected PAGInterstitialAd(String adResponse, Map<String, Object> mediaExtraInfo) {
        this.adResponse = adResponse;
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void show(Activity activity) {
    }
}
