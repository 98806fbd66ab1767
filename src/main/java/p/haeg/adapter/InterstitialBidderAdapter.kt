/*
 * Adapter for a bidder-delivered interstitial. Its FeatureManager takes the SDK, format and ids
 * from the mediator data, watches no display activities and uses a no-op player muter. Its wrapper
 * is a BidderAdWrapper that holds the ad view weakly.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

class InterstitialBidderAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, buildMediatorAd(adNetworkParams), true) {

    companion object {
        /**
         * Called from the superclass constructor arguments, so it can use only the passed-in
         * params and no instance state.
         */
        fun buildMediatorAd(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                    emptyList(), adNetworkParams.mediatorExtraData.adFormat,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    NoOpPlayerMuter()
                )
            )
    }

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // If either value is missing, the current adWrapper is kept as it is.
        if (adView == null || mediatorExtraData == null) return
        adWrapper = BidderAdWrapper(WeakReference(adView), adNetworkParams)
    }
}
