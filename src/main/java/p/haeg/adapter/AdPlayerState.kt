package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

/**
 * One network's ad unit as the per-ad verification sees it: its ids, the network, the extractor
 * that read the ad and the network's config, and how to stop and release it.
 */
interface AdPlayerState {
    val adSdk: AdSdk
    val creativeId: String?
    val extractor: AdDataExtractor2<*>?
    val adConfig: Any?

    fun getAdUnitId(): String

    /** Names the ad for reports (its creative id where the unit knows one). */
    fun describeAd(adObject: Any?): String? = creativeId

    fun stop()

    fun release()
}
