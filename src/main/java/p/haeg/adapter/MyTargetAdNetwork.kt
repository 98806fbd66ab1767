package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/** The adapter of a myTarget full-screen ad that the holders create. */
internal class MyTargetAdNetwork(adNetworkParams: AdNetworkParams) : FullScreenAdNetwork(adNetworkParams, AdSdk.MYTARGET)

/**
 * The adapter of a network's full-screen ad that its holder creates: starts the features for the
 * ad in the mediator's format and wraps the loaded ad.
 */
internal open class FullScreenAdNetwork(adNetworkParams: AdNetworkParams, adSdk: AdSdk) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams, adSdk), false) {

    companion object {
        fun createFeatureManager(adNetworkParams: AdNetworkParams, adSdk: AdSdk) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    adSdk,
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
