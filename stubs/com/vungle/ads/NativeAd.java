// Stand-in for Vungle's native ad: it holds the texts and rating of the ad it was loaded with;
// nothing is rendered.
package com.vungle.ads;

public class NativeAd extends BaseAd {
    private final String title;
    private final String bodyText;
    private final String callToActionText;
    private final Double starRating;
    private final String sponsoredText;

    public NativeAd(String title, String bodyText, String callToActionText, Double starRating, String sponsoredText) {
        this.title = title;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.starRating = starRating;
        this.sponsoredText = sponsoredText;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToActionText() {
        return callToActionText;
    }

    public Double getAdStarRating() {
        return starRating;
    }

    public String getAdSponsoredText() {
        return sponsoredText;
    }
}
