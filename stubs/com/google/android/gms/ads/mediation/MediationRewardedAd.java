// Stand-in for Google Mobile Ads' MediationRewardedAd: a network's rewarded ad as its adapter hands
// it to the SDK. No member of it is called.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {
}
