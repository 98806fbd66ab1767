package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** Reads an ironSource banner's markup from the loaded banner view, as [UnityBannerViewExtractor] reads Unity's. */
class IronSourceBannerExtractor(
    config: IronSourceBannerConfig?,
    mediatorSdk: AdSdk,
    adFormat: AdFormat,
    /** The mediation's ad unit of the banner. */
    val adUnitId: String?,
) : UnityBannerViewExtractor(config, mediatorSdk, adFormat)

/** ironSource's banner config: the format's section of the network config, where the banner's markup is. */
typealias IronSourceBannerConfig = AdFormatConfig
