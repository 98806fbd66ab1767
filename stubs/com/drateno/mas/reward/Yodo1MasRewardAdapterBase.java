// Stand-in for the com.drateno.mas SDK's base of a rewarded network adapter: keeps the advert's
// state and revenue, and tells the SDK's rewarded ad listener what the network reported.
package com.drateno.mas.reward;

import android.app.Activity;

import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;

import org.json.JSONObject;

public abstract class Yodo1MasRewardAdapterBase extends Yodo1MasAdapterBase {
    public AdvertStatus rewardStatus = AdvertStatus.NONE;
    public long adLoadStartTimeStamp;
    public String adSource;
    public String adSourceUnitId;
    public String adNetworkUnitId;
    public String advertCode = "reward";
    public JSONObject adRequestResult;
    public double price;
    public double revenue;
    public String revenuePrecision;
    public boolean isMax;
    public Yodo1MasError lastError;
    public Yodo1MasRewardAdListener listener;

    protected Yodo1MasRewardAdapterBase(AdId adId) {
        super(adId);
        this.adNetworkUnitId = getAdUnitId();
    }

    public boolean isRewardAdLoaded() {
        return rewardStatus == AdvertStatus.LOADED;
    }

    public void loadRewardAdvert(Activity activity) {
    }

    public void showRewardAdvertFromActivity(Activity activity) {
    }

    public long getAdLoadDuration() {
        return System.currentTimeMillis() - adLoadStartTimeStamp;
    }

    protected void callbackLoad(JSONObject result) {
        rewardStatus = AdvertStatus.LOADED;
        if (listener != null) {
            listener.onRewardAdLoaded(Yodo1MasRewardAd.getInstance());
        }
    }

    protected void callbackError(Yodo1MasError error, int code, String message, JSONObject result) {
        lastError = error;
        boolean loading = rewardStatus == AdvertStatus.LOADING;
        rewardStatus = AdvertStatus.NONE;
        if (listener != null) {
            if (loading) {
                listener.onRewardAdFailedToLoad(Yodo1MasRewardAd.getInstance(), error);
            } else {
                listener.onRewardAdFailedToOpen(Yodo1MasRewardAd.getInstance(), error);
            }
        }
    }

    protected void callbackOpen() {
        rewardStatus = AdvertStatus.SHOWING;
        if (listener != null) {
            listener.onRewardAdOpened(Yodo1MasRewardAd.getInstance());
        }
    }

    protected void callbackClick() {
    }

    protected void callbackClose() {
        rewardStatus = AdvertStatus.NONE;
        if (listener != null) {
            listener.onRewardAdClosed(Yodo1MasRewardAd.getInstance());
        }
    }

    protected void callbackEarned() {
        if (listener != null) {
            listener.onRewardAdEarned(Yodo1MasRewardAd.getInstance());
        }
    }

    protected void callbackPayRevenue() {
        com.drateno.mas.Yodo1MasLog.d("Yodo1MasRewardAdapterBase", "revenue " + revenue + " (" + revenuePrecision + ")");
    }
}
