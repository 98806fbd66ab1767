// Stand-in for Google Mobile Ads' mediation Adapter: the base of a network's adapter, which the
// SDK makes by its class and asks to load the network's ad. Only the rewarded load is called.
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
    public abstract void loadRewardedAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);
}
