// Stand-in for PubMatic OpenWrap's POBRewardedAd: a rewarded ad of an OpenWrap ad unit and the
// listener of its events. Here it only holds its unit; its events come from the Ad Manager ad that
// renders it.
package com.pubmatic.sdk.rewardedad;

import android.content.Context;

import com.pubmatic.sdk.common.POBError;

public class POBRewardedAd {
    private final String adUnitId;

    private POBRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static POBRewardedAd getRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        return new POBRewardedAd(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class POBRewardedAdListener {
        public void onAdReceived(POBRewardedAd ad) {
        }

        public void onAdFailedToLoad(POBRewardedAd ad, POBError error) {
        }

        public void onAdFailedToShow(POBRewardedAd ad, POBError error) {
        }

        public void onAdOpened(POBRewardedAd ad) {
        }

        public void onAdClosed(POBRewardedAd ad) {
        }

        public void onAdClicked(POBRewardedAd ad) {
        }

        public void onAdImpression(POBRewardedAd ad) {
        }
    }
}
