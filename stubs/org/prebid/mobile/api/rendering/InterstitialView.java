// Stand-in for Prebid Mobile's InterstitialView: the view of an interstitial, holding its video
// dialog while one shows.
package org.prebid.mobile.api.rendering;

import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo;

public class InterstitialView {
    private InterstitialVideo interstitialVideo;

    public InterstitialView(InterstitialVideo interstitialVideo) {
        this.interstitialVideo = interstitialVideo;
    }
}
