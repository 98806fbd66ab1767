/*
 * Intercepts rewards of AppLovin MAX rewarded ads for MediationInterceptor. create builds an
 * instance only when three MAX classes are present at runtime. getReward asks ObjectFactory for a
 * MediationAdapterBase from the ad, using the config's adapter field id, and then for a MaxReward
 * from that result, using the reward field id. onUserRewarded forwards a non-null reward to the
 * weakly held listener together with the weakly held ad.
 */
package p.haeg.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.adapters.MediationAdapterBase

internal class RewardInterceptor(
    mediationRewardInterceptorParams: MediationRewardInterceptorParams<MaxRewardedAdListener>
) : MediationInterceptor<MaxRewardedAdListener, MaxReward>(mediationRewardInterceptorParams) {


    companion object {
        fun create(mediationRewardInterceptorParams: MediationRewardInterceptorParams<MaxRewardedAdListener>): RewardInterceptor? {
            // Returns null unless all three class names are found, so callers must handle a
            // missing interceptor.
            return if (ClassChecker.classExists("com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener") && ClassChecker.classExists(
                    "com.applovin.mediation.MaxReward"
                ) && ClassChecker.classExists("com.applovin.mediation.adapters.MediationAdapterBase")
            ) {
                return RewardInterceptor(mediationRewardInterceptorParams)
            } else {
                null
            }
        }
    }

    override fun getReward(ad: Any): MaxReward? {
        return ObjectFactory.create(
            ReflectionId.UNCACHEABLE,
            MaxReward::class.java,
            ObjectFactory.create(
                ReflectionId.UNCACHEABLE,
                MediationAdapterBase::class.java,
                ad,
                params.config.getAdapterFieldId()
            ),
            params.config.getRewardFieldId()
        )
    }

    override fun getRewardListener(ad: Any): MaxRewardedAdListener? {
        // Ignores ad and returns null once the listener reference is empty.
        return params.weakRefOfRewardListener?.get()
    }

    override fun onUserRewarded(listener: MaxRewardedAdListener?, reward: MaxReward?) {
        // Nothing is delivered when the reward or listener is null, or when the held ad is gone or
        // is not a MaxAd.
        if (reward != null) {
            (params.weakRefOfAd.get() as? MaxAd)?.let { ad ->
                listener?.onUserRewarded(ad, reward)
            }
        }
    }

}
