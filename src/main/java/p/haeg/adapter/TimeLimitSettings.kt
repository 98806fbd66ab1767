package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The full-screen time limits as the dashboard shows them: whether the publisher switched a format
 * on, whether its A/B test forces the limit, and the configured seconds per network
 * ([adFilterConfig] for interstitials, [timeLimits] for rewarded ads).
 */
object TimeLimitSettings {
    fun isInterstitialTimeLimitEnabled(): Boolean = MibeFenInternal.isFormatEnabled(AdFormat.INTERSTITIAL)

    fun isInterstitialTimeLimitForced(): Boolean = AHConfig.abTestingConfig.isFormatEnabled(AdFormat.INTERSTITIAL)

    fun isRewardedTimeLimitEnabled(): Boolean = MibeFenInternal.isFormatEnabled(AdFormat.REWARDED)

    fun isRewardedTimeLimitForced(): Boolean = AHConfig.abTestingConfig.isFormatEnabled(AdFormat.REWARDED)

    val adFilterConfig: Map<AdSdk, Double>? get() = MibeFenInternal.timeLimitManager.getTimeLimits(AdFormat.INTERSTITIAL)

    val timeLimits: Map<AdSdk, Double>? get() = MibeFenInternal.timeLimitManager.getTimeLimits(AdFormat.REWARDED)
}
