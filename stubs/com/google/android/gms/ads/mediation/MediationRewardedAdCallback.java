// Stand-in for Google Mobile Ads' MediationRewardedAdCallback: a mediated rewarded ad's callback,
// which also reports the earned reward.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
