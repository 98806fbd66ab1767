package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A reward callback carrying a kind fixed at construction. The class holds six private RewardItem
 * handlers, and onUserEarnedReward reads the kind into a local.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    private final void onRewardFirst(RewardItem rewardItem) {
    }

    private final void onRewardSecond(RewardItem rewardItem) {
    }

    private final void onRewardThird(RewardItem rewardItem) {
    }

    private final void onRewardFourth(RewardItem rewardItem) {
    }

    private final void onRewardFifth(RewardItem rewardItem) {
    }

    private final void onRewardSixth(RewardItem rewardItem) {
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int kind = this.kind;
    }
}
