// Stand-in for the Pangle mediation adapter's rewarded ad: the Google Mobile Ads callback it
// reports to.
package unnamed;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class RewardedAdHolder {
    public MediationRewardedAdCallback adCallback;
}
