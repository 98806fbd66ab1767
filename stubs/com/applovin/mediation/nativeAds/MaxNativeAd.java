// Stand-in for AppLovin MAX's native ad: its text assets, icon and media aspect ratio, as given.
package com.applovin.mediation.nativeAds;

import android.net.Uri;

/**
 * Takes its assets as constructor arguments, whereas MAX builds a native ad from
 * MaxNativeAd.Builder; it holds no media, options or star-rating assets.
 */
public class MaxNativeAd {
    private final String title;
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final MaxNativeAdImage icon;
    private final float mediaContentAspectRatio;

    public MaxNativeAd(String title, String advertiser, String body, String callToAction, MaxNativeAdImage icon, float mediaContentAspectRatio) {
        this.title = title;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public static class MaxNativeAdImage {
        private final Uri uri;

        public MaxNativeAdImage(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
