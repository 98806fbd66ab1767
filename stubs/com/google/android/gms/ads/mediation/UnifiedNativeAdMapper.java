// Stand-in for Google Mobile Ads' unified native ad mapper: the native ad's assets as a mediation
// adapter maps them (zza media content, zzb extras).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import java.util.List;

public class UnifiedNativeAdMapper {
    /**
     * Fields are public and read directly in this stub, while the SDK's mapper keeps its assets
     * behind getters such as getHeadline.
     */
    public String headline;
    public List images;
    public String body;
    public Object icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object mediaContent;
    public Bundle extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOverrideImpressionRecording(boolean value) {
        this.overrideImpressionRecording = value;
    }

    public void setOverrideClickHandling(boolean value) {
        this.overrideClickHandling = value;
    }

    public void zza(Object mediaContent) {
        this.mediaContent = mediaContent;
    }

    public void zzb(Bundle extras) {
        this.extras = extras;
    }
}
