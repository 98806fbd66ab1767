package com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.adapter.readFeatureSection

/** The revenue (CPM) from which an ad counts as high-CPM, per format and network (SDK config "highCpm"). */
class HighCpmTimeLimitManager {
    @Volatile
    private var limits: Map<AdFormat, Map<AdSdk, Double>> = emptyMap()

    fun reload() {
        limits = readFeatureSection("highCpm")
    }

    fun hasLimit(adFormat: AdFormat, adSdk: AdSdk): Boolean = limits[adFormat]?.containsKey(adSdk) == true

    fun getLimit(adFormat: AdFormat, adSdk: AdSdk): HighCpmData.HighCpmLimit? =
        limits[adFormat]?.get(adSdk)?.let { HighCpmData.HighCpmLimit(it) }
}
