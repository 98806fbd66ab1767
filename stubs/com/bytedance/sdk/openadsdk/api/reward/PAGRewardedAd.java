// Stand-in for the Pangle SDK's rewarded ad: shows nothing, there is no SDK behind it. It holds
// the ad response and the media extra info it was loaded with, where they were handed in, and the
// interaction listener its publisher sets.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import java.util.Map;

public abstract class PAGRewardedAd {
    private final String adResponse;
    private final Map<String, Object> mediaExtraInfo;
    private PAGRewardedAdInteractionListener interactionListener;

    protected PAGRewardedAd() {
        this(null);
    }

    protected PAGRewardedAd(String adResponse) {
        this(adResponse, null);
    }

    protected PAGRewardedAd(String adResponse, Map<String, Object> mediaExtraInfo) {
        this.adResponse = adResponse;
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void show(Activity activity) {
    }
}
