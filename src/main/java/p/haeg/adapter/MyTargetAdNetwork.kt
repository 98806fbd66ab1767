package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * The adapter of a myTarget full-screen ad that the holders create: starts the features for the
 * ad in the mediator's format and wraps the loaded ad.
 */
internal class MyTargetAdNetwork(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    companion object {
        fun createFeatureManager(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.MYTARGET,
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
        if (adView == null || mediatorExtraData == null) return
        adWrapper = BidderAdWrapper(WeakReference(adView), adNetworkParams)
    }
}
