// Stand-in for AppLovin MAX's banner view: a plain layout whose implementation holds the listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public class MaxAdView extends FrameLayout {
    private final MaxAdViewImpl adViewImpl = new MaxAdViewImpl();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }
}
