// Stand-in for the Yandex Mobile Ads SDK's rewarded ad: it holds the ad response it was loaded
// with; nothing is rendered.
package com.yandex.mobile.ads.rewarded

open class RewardedAd(private val adResponse: String?)
