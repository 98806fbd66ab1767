// Stand-in for Prebid Mobile's InterstitialVideo: the dialog that plays an interstitial's video.
package org.prebid.mobile.rendering.views.interstitial;

import android.app.Dialog;
import android.content.Context;

public class InterstitialVideo extends Dialog {
    public InterstitialVideo(Context context) {
        super(context);
    }
}
