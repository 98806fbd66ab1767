package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener of an AdMob rewarded show, picked by kind: 0 sets the flag it shares with the
 * show's FullScreenCallbackImpl.
 */
public final class RewardCallbackImpl implements OnUserEarnedRewardListener {
    public final boolean[] rewarded;
    public final int kind;

    public RewardCallbackImpl(boolean[] rewarded, int kind) {
        this.rewarded = rewarded;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.rewarded[0] = true;
    }
}
