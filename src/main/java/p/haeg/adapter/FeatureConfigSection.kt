package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * A feature's section of the SDK config, per ad format and network, for the formats the publisher
 * switched on: {"<section>": {"interstitial": {"moloco": 5, ...}, ...}}.
 */
internal fun readFeatureSection(section: String): Map<AdFormat, Map<AdSdk, Double>> {
    val json = AHConfig.sdkConfig.currentConfig().optJSONObject(section) ?: return emptyMap()
    return AdFormat.values().filter { MibeFenInternal.isFormatEnabled(it) }.mapNotNull { adFormat ->
        val perNetwork = json.optJSONObject(adFormat.name.lowercase()) ?: return@mapNotNull null
        adFormat to AdSdk.values().filter { perNetwork.has(it.lowerCaseName) }
            .associateWith { perNetwork.optDouble(it.lowerCaseName, 0.0) }
    }.toMap()
}
