/*
 * Holds a shared list of com.mbridge.msdk activity class names for reward and interstitial
 * screens.
 */
package p.haeg.adapter

internal object RewardActivityNames {
    /**
     * Built from an array as a MutableList, so other code can add or remove names at runtime
     * through this shared object.
     */
    val rewardActivityClassNames: MutableList<String> = arrayOf(
        "com.mbridge.msdk.newreward.player.MBRewardVideoActivity",
        "com.mbridge.msdk.config.activity.MBRewardVideoActivity",
        "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
        "com.mbridge.msdk.interstitial.view.MBInterstitialActivity",
        "com.mbridge.msdk.activity.DomainMBCommonActivity",
        "com.mbridge.msdk.activity.MBBaseActivity",
        "com.mbridge.msdk.activity.MBCommonActivity"
    ).toMutableList()
}
