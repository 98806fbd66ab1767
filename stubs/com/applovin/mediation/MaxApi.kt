// Stand-ins for AppLovin MAX's public types that the adapter helpers name: an ad (its network and
// format), an ad format, a reward and the publisher's rewarded listener.
package com.applovin.mediation

class MaxAdFormat(val label: String)

interface MaxAd {
    val networkName: String
    val format: MaxAdFormat
}

class MaxReward(val label: String, val amount: Int)

interface MaxRewardedAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
