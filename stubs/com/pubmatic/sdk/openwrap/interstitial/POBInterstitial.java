// Stand-in for PubMatic OpenWrap's POBInterstitial: an interstitial of an OpenWrap ad unit and the
// listener of its events. Here it only holds its unit; its events come from the Ad Manager ad that
// renders it.
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;

import com.pubmatic.sdk.common.POBError;

public class POBInterstitial {
    private final String adUnitId;

    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) {
        }

        public void onAdFailedToLoad(POBInterstitial ad, POBError error) {
        }

        public void onAdFailedToShow(POBInterstitial ad, POBError error) {
        }

        public void onAdOpened(POBInterstitial ad) {
        }

        public void onAdClosed(POBInterstitial ad) {
        }

        public void onAdClicked(POBInterstitial ad) {
        }

        public void onAdImpression(POBInterstitial ad) {
        }
    }
}
