/*
 * Supplies a PubMatic bid to the shared holder: the network adapter is chosen by the ad format,
 * and the ad object depends on the mediator. Under MAX the loaded ad is wrapped in a POBBidEvent;
 * otherwise it is used as is.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.pubmatic.sdk.openwrap.core.POBBidEvent

internal class PubMaticBidAdapter(
    private val adNetworkParams: AdNetworkParams,
) : AdHolder2() {

    override fun createAdNetwork(): AdEventListener4 {
        return AdNetworkFactory(adNetworkParams.mediatorExtraData.adFormat).createAdapter(adNetworkParams)
    }

    /**
     * Under MAX this can be null when the PubMatic class is missing.
     */
    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> createBidEvent()
            else -> adNetworkParams.loadedAd
        }
    }

    /**
     * No ad data is produced for this holder.
     */
    override fun createAdData(): Nothing? {
        return null
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    private fun createBidEvent(): Any? {
        // The class check comes first, so the POBBidEvent construction is only attempted when the
        // PubMatic SDK is present.
        return if (ClassChecker.isAvailable("com.pubmatic.sdk.openwrap.core.POBBidEvent")) {
            ObjectFactory.create(
                POBBidEvent::class.java,
                adNetworkParams.loadedAd,
                1,
            )
        } else {
            null
        }
    }
}
