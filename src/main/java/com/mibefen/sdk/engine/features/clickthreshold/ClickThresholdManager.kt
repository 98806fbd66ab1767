package com.mibefen.sdk.engine.features.clickthreshold

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.adapter.readFeatureSection

/** How many clicks on one full-screen ad are too many, per format and network (SDK config "clickThreshold"). */
class ClickThresholdManager {
    @Volatile
    private var thresholds: Map<AdFormat, Map<AdSdk, Double>> = emptyMap()

    fun reload() {
        thresholds = readFeatureSection("clickThreshold")
    }

    /** The threshold; 0 when none is set (no limit). */
    fun getThreshold(adFormat: AdFormat, adSdk: AdSdk): Int = thresholds[adFormat]?.get(adSdk)?.toInt() ?: 0
}
