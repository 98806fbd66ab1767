// Stand-in for Google Mobile Ads' AdRequest: an ad request built by its Builder; it carries nothing
// the stand-in loads need.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
