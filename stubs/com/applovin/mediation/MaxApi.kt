// Stand-ins for AppLovin MAX's public types that the adapter helpers name: an ad format, a reward
// and the publisher's rewarded listener (the ad itself is MaxAd.java).
package com.applovin.mediation

class MaxAdFormat(val label: String)

class MaxReward(val label: String, val amount: Int)

interface MaxRewardedAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
