/*
 * Builds the event listener for an IronSource banner. It picks a data extractor, stores it on the
 * params, attaches it, and then wraps those same params in an IronSourceBannerListener. Because
 * the extractor is stored on adNetworkParams before the listener is created, the listener sees it.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class IronSourceBannerFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        // The cast throws if the registry returns anything other than an IronSourceBannerConfig,
        // and that includes null.
        val config = AdSdkRegistry.getInstance().getConfig(AdSdk.IRONSOURCE, AdFormat.BANNER) as IronSourceBannerConfig
        // Rewarded params use the markup extractor reading adObject, and all other params use
        // IronSourceBannerExtractor reading loadedAd. Both receive a WeakReference, so the
        // extractor does not keep the ad reachable.
        val extractor: AdDataExtractor<Any> = if (adNetworkParams.isRewarded) {
            AdMarkupData2(AdFormat.BANNER).apply {
                this.collectData(WeakReference(adNetworkParams.adObject))
            }
        } else {
            IronSourceBannerExtractor(
                config,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.adUnitId
            ).apply {
                this.collectData(
                    WeakReference(
                        adNetworkParams.loadedAd
                    ))
            }
        }

        adNetworkParams.dataExtractor = extractor
        extractor.onAttach()

        return IronSourceBannerListener(adNetworkParams)
    }
}
