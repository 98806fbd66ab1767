/*
 * Reward callback for the Google Mobile Ads SDK. It routes onUserEarnedReward to a static handler
 * on the Google Ad Manager adapter when adapterKind is 0, or on the Google adapter for any other
 * kind, passing the stored unit id and the RewardItem.
 */
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int adapterKind;
    public final MediationAdapterBase adapter;
    public final String unitId;

    public RewardEarnedListener(MediationAdapterBase adapterBase, String unitId, int adapterKind) {
        this.adapterKind = adapterKind;
        this.adapter = adapterBase;
        this.unitId = unitId;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The adapter must be an instance of the class this kind selects, or the cast throws
        // ClassCastException.
        switch (adapterKind) {
            case 0:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.adapter, this.unitId, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) this.adapter, this.unitId, rewardItem);
                return;
        }
    }
}
