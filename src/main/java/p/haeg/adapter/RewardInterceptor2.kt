/*
 * Reward interceptor for IronSource rewarded video: it finds a RewardedVideoSmashListener inside
 * the ad object and calls its onRewardedVideoAdRewarded on reward. The reward item type is Unit,
 * so no reward data is passed along.
 */
package p.haeg.adapter

import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener

class RewardInterceptor2(params: MediationRewardInterceptorParams<RewardedVideoSmashListener>) :
    MediationInterceptor<RewardedVideoSmashListener, Unit>(params) {

    override fun getReward(ad: Any) {

    }

    override fun onUserRewarded(rewardListener: RewardedVideoSmashListener?, rewardItem: Unit?) {
        // A null listener means no reward callback is made.
        rewardListener?.let { it.onRewardedVideoAdRewarded() }
    }

    override fun getRewardListener(ad: Any): RewardedVideoSmashListener? {
        // The reflective search is bounded by searchDepth from the config.
        return ObjectFactory.findObject(ReflectionId.UNCACHEABLE, RewardedVideoSmashListener::class.java, ad, this.params.config.searchDepth)
    }

    companion object {
        // Only available when the IronSource SDK is on the classpath.
        fun ironsource(params: MediationRewardInterceptorParams<RewardedVideoSmashListener>): RewardInterceptor2? {
            return if (ClassChecker.classExists("com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener")) {
                RewardInterceptor2(params)
            } else null
        }
    }


}
