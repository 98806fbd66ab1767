package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * The adapter of a Meta full-screen ad that [FacebookRewardedAdapter] creates: starts the features
 * for the ad in the mediator's format and wraps the loaded ad, as [MyTargetAdNetwork] does for myTarget.
 */
internal class FacebookAdNetwork(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    companion object {
        fun createFeatureManager(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.FACEBOOK,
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
