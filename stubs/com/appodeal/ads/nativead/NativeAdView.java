// Stand-in for the Appodeal SDK's native ad view: a frame that holds the asset views it is given.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    /**
     * Nothing in this stub sets these views, so every getter gives null; Appodeal's NativeAdView
     * has setters for them.
     */
    private View titleView, callToActionView, descriptionView, ratingView, iconView, mediaView;
    private TextView adAttributionView;
    private ViewGroup adChoiceView;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getTitleView() { return titleView; }
    public View getCallToActionView() { return callToActionView; }
    public View getDescriptionView() { return descriptionView; }
    public View getRatingView() { return ratingView; }
    public View getIconView() { return iconView; }
    public View getMediaView() { return mediaView; }
    public TextView getAdAttributionView() { return adAttributionView; }
    public ViewGroup getAdChoiceView() { return adChoiceView; }
}
