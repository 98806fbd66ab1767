// Stand-in for the Appodeal SDK core's campaign frequency (obfuscated name b, kept): a() resets its counts.
package com.appodeal.ads.utils.campaign_frequency

object b {
    @JvmField val counts = java.util.concurrent.ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun a() = counts.clear()
}
