/*
 * Adapts a native ad for the ad quality holder by finding the native object inside the mediator's
 * loaded ad and building an event listener around a markup extractor. resolveAdObject sets the
 * params' isRewarded flag and adObject, and createAdData reads both to choose its extractor, so it
 * relies on resolveAdObject having run first.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class NativeAdAdapter(
    private val adNetworkParams: AdNetworkParams
) : AdHolder2() {

    override fun createAdNetwork() = null

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> {
                // A bid response found in the loaded ad is kept as adObject with isRewarded set,
                // so createAdData parses that response; finding none clears both.
                MaxResponseHelper.getBidResponse(adNetworkParams.loadedAd)?.let {
                    adNetworkParams.isRewarded = true
                    adNetworkParams.adObject = it
                } ?: run {
                    adNetworkParams.isRewarded = false
                    adNetworkParams.adObject = null
                }
                AdObjectFactory.getAdObject(
                    adNetworkParams.loadedAd,
                    AdFormat.NATIVE,
                    ReflectionId.VUNGLE_NATIVE_OBJECT
                )
            }
            // No bid response is checked for these mediators, so the flag and object are reset,
            // clearing values left by any earlier call.
            AdSdk.ADMOB, AdSdk.GAM -> {
                adNetworkParams.isRewarded = false
                adNetworkParams.adObject = null
                AdObjectFactory.getAdObject(
                    adNetworkParams.loadedAd,
                    AdFormat.NATIVE,
                    ReflectionId.VUNGLE_NATIVE_OBJECT
                )
            }
            else -> adNetworkParams.loadedAd
        }
    }

    /**
     * With the flag set, the markup comes from the bid response held in adObject; otherwise it
     * comes from the loaded ad itself. Both paths build the same listener.
     */
    override fun createAdData() = if (adNetworkParams.isRewarded) {
        val dataExtractor = AdMarkupData(AdFormat.NATIVE).apply {
            parseAdView(WeakReference(adNetworkParams.adObject))
        }
        AdEventListener3(
            VungleNativeJsonExtractor(),
            NativeAdData(
                adObject = adObject,
                adView = null,
                mediatorExtraData = adNetworkParams.mediatorExtraData,
                format = AdFormat.NATIVE,
                dataExtractor = dataExtractor,
                eventBus = adNetworkParams.eventBus,
            )
        )
    } else {
        val dataExtractor = NativeMarkupData(AdFormat.NATIVE).apply {
            parseAdView(WeakReference(adNetworkParams.loadedAd))
        }
        AdEventListener3(
            VungleNativeJsonExtractor(),
            NativeAdData(
                adObject = adObject,
                adView = null,
                mediatorExtraData = adNetworkParams.mediatorExtraData,
                format = AdFormat.NATIVE,
                dataExtractor = dataExtractor,
                eventBus = adNetworkParams.eventBus,
            )
        )
    }

}
