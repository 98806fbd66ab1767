/*
 * Wraps an MCRewardedAd so it can stand behind the base reward adapter. loadRewardAdvert builds a
 * new ad for the configured unit id, attaches the two listener fields to it and starts a load. The
 * SDK then reports load, error, open, click, reward and close events through rewardedAdListener,
 * which forwards each one to the matching base-class callback. Revenue, eCPM and precision from
 * revenueListener are stored in inherited fields, and some failure and close paths reset them to
 * zero. Only one SDK ad is held at a time: each accepted load destroys the previous ad, and
 * destroy releases the current ad after the base class has run its own teardown.
 */
package com.drateno.mas.mediation.topon;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.core.api.MCAdRevenueListener;
import com.mcsdk.core.api.MCError;
import com.mcsdk.core.api.MCReward;
import com.mcsdk.reward.api.MCRewardedAd;
import com.mcsdk.reward.api.MCRewardedAdListener;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.utils.Yodo1MasAdRequestTrackUtil;

public class Yodo1MasTopOnHyperbidRewardAdapter extends Yodo1MasRewardAdapterBase {
    private final static String TAG = "Yodo1MasTopOnHyperbidRe";
    /**
     * Current SDK ad. It stays null until the first load that gets past the checks, and each later
     * accepted load replaces it.
     */
    private MCRewardedAd rewardAd;

    public Yodo1MasTopOnHyperbidRewardAdapter(Yodo1MasAdapterBase.AdId adId) {
        super(adId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    public boolean isRewardAdLoaded() {
        // All three conditions must hold: an ad exists, the SDK reports it ready, and the base
        // class considers it loaded. The base status alone is not enough.
        return rewardAd != null && rewardAd.isReady() && super.isRewardAdLoaded();
    }

    @Override
    public void loadRewardAdvert(@NonNull Activity activity) {
        // The base call always runs first, even when one of the checks below returns early.
        super.loadRewardAdvert(activity);

        final String adUnitId = this.getAdUnitId();
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        // A load already in flight is not restarted. The status is set to LOADING just below,
        // before the SDK is called, so a second call during that load returns here.
        if (this.rewardStatus == Yodo1MasAdapterBase.AdvertStatus.LOADING) {
            return;
        }

        Yodo1MasLog.d(TAG, "method: loadRewardAdvert, loading reward ad...");
        this.rewardStatus = Yodo1MasAdapterBase.AdvertStatus.LOADING;
        // Start time used by getAdLoadDuration, which the load and load-failure callbacks report
        // in their tracking results.
        this.adLoadStartTimeStamp = System.currentTimeMillis();

        // Only one SDK ad is kept, so the previous one is destroyed before the field is
        // overwritten.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = new MCRewardedAd(activity, adUnitId);
        // Both listeners are attached before loadAd, so the results of this load reach the
        // callbacks below.
        rewardAd.setListener(rewardedAdListener);
        rewardAd.setRevenueListener(revenueListener);
        rewardAd.loadAd();
    }

    @Override
    public void showRewardAdvertFromActivity(@NonNull Activity activity) {
        super.showRewardAdvertFromActivity(activity);
        // The local copy keeps the checks and the show on the same ad, even if a load replaces the
        // field meanwhile.
        MCRewardedAd rewardedAd = this.rewardAd;
        if (rewardedAd == null) {
            return;
        }

        if (!this.isRewardAdLoaded()) {
            return;
        }

        Yodo1MasLog.d(TAG, "method: showRewardAdvert, show reward ad...");
        rewardedAd.showAd(activity);
    }

    private final MCRewardedAdListener rewardedAdListener = new MCRewardedAdListener() {
        @Override
        public void onAdLoaded(MCAdInfo ad) {
            // Records the serving network's name and placement, which feed the tracking result
            // built below.
            adSource = ad.getNetworkFirmName();
            adSourceUnitId = ad.getNetworkPlacementId();
            Yodo1MasLog.d(TAG, "method: onAdLoaded, mediationName: " + ad.getMediationName() + " networkName: " + ad.getNetworkFirmName());
            adRequestResult = Yodo1MasAdRequestTrackUtil.getMediationAdRequestResult(Yodo1Mas.AdType.Reward, advertCode, adSource, adNetworkUnitId, true, getAdLoadDuration(), null, null);
            callbackLoad(adRequestResult);
        }

        @Override
        public void onAdLoadFailed(MCError error) {
            String errorMessage = "method: onAdLoadFailed, errorCode: " + error.getAdapterErrorMap() + ", errorMessage: " + error.getMessage();
            Yodo1MasLog.d(TAG, errorMessage);
            // A load failure is wrapped with code -600202, and the SDK's own code and message are
            // passed to callbackError as well.
            Yodo1MasError mediationError = new Yodo1MasError(-600202, TAG + ":{" + errorMessage + "}");
            // Bid values are cleared, so a failed load leaves no earlier revenue or price behind.
            price = 0;
            revenue = 0;
            adRequestResult = Yodo1MasAdRequestTrackUtil.getMediationAdRequestResult(Yodo1Mas.AdType.Reward, advertCode, adSource, getAdUnitId(), false, getAdLoadDuration(), error.getCode() + "", error.getMessage());
            callbackError(mediationError, error.getCode(), error.getMessage(), adRequestResult);
        }

        @Override
        public void onAdDisplayed(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "method: onAdDisplayed, mediationName: " + ad.getMediationName() + ", networkName: " + ad.getNetworkFirmName());
            callbackOpen();
        }

        @Override
        public void onAdDisplayFailed(MCAdInfo ad, MCError error) {
            String errorMessage = "method: onAdDisplayed, mediationName: " + ad.getMediationName() + ", networkName: " + ad.getNetworkFirmName() + " errorCode: "+ error.getCode() +" errorMessage: " + error.getMessage();
            Yodo1MasLog.d(TAG, errorMessage);
            price = 0;
            Yodo1MasError mediationError = new Yodo1MasError(-600201, TAG + ":{" + errorMessage + "}");
            // Unlike a load failure, a display failure passes no tracking result, only the SDK
            // code and message.
            callbackError(mediationError, error.getCode(), error.getMessage(), null);
        }

        @Override
        public void onAdClicked(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "onAdClicked: ");
            callbackClick();
        }

        @Override
        public void onAdHidden(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "method: onAdDisplayed, mediationName: " + ad.getMediationName() + ", networkName: " + ad.getNetworkFirmName());
            // Price and revenue are reset once the ad closes, so the next ad starts from zero.
            price = 0;
            revenue = 0;
            callbackClose();
        }

        // Video start, video completion and reward failure only log. The reward is granted solely
        // through onUserRewarded.
        @Override
        public void onRewardedVideoStarted(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "onRewardedVideoStarted: ");
        }

        @Override
        public void onRewardedVideoCompleted(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "onRewardedVideoCompleted: ");
        }

        @Override
        public void onUserRewarded(MCAdInfo ad, MCReward reward) {
            Yodo1MasLog.d(TAG, "method: onAdRewarded, mediationName: " + ad.getMediationName() + " networkName: " + ad.getNetworkFirmName());
            callbackEarned();
        }

        @Override
        public void onUserRewardFailed(MCAdInfo ad) {
            Yodo1MasLog.d(TAG, "onUserRewardFailed: ");
        }
    };

    private final MCAdRevenueListener revenueListener = new MCAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MCAdInfo mcAdInfo) {
            // Revenue, eCPM and precision are always stored, but callbackPayRevenue fires only
            // when isMax is set. Otherwise the values are just kept for later use.
            revenue = mcAdInfo.getRevenue();
            price = mcAdInfo.getEcpm();
            revenuePrecision = mcAdInfo.getRevenuePrecision();
            if (isMax) {
                callbackPayRevenue();
            }
        }
    };
}
