package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** The full-screen time limits in seconds per format and network (SDK config section "timeLimits"). */
class TimeLimitManager {
    @Volatile
    private var limits: Map<AdFormat, Map<AdSdk, Double>> = emptyMap()

    fun reload() {
        limits = readFeatureSection("timeLimits")
    }

    /** The format's limits by network; null when the format is off or has none. */
    fun getTimeLimits(adFormat: AdFormat): Map<AdSdk, Double>? = limits[adFormat]
}
