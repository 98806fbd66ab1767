// Stand-in for IronSource's (Unity) banner ad view: a FrameLayout with its listener.
package com.unity3d.ironsourceads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdViewListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setListener(BannerAdViewListener listener) {
        this.listener = listener;
    }
}
