/*
 * Drives a Pubmatic interstitial through AdNetworkAdapter. The companion builds a FeatureManager
 * whose display activity list holds the single POBFullScreenActivity class name and whose player
 * muter targets VAST with reflection id UNCACHEABLE and no stats key. The constructor attaches the
 * loaded ad and copies the extractor's header-bidding properties. A view arriving later goes
 * through onAdViewAvailable to onAdLoaded, and each attached activity posts
 * ON_AD_PLAYER_DATA_READY.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class PubmaticInterstitialAdapter(adNetworkParams: AdNetworkParams) : AdNetworkAdapter(adNetworkParams, createAdWrapper(adNetworkParams), false) {
    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        // Null when adNetworkParams has no extractor, since the chain is null-safe.
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
    ) {
        // Both values are required; otherwise adWrapper keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let {
                // A fresh MediatorAdWrapper replaces any earlier one; the activity list comes from
                // featureManager, or is null if it has none.
                adWrapper =
                    MediatorAdWrapper(
                        adView,
                        featureManager?.featuresParams?.displayActivityClassNameList,
                        AdFormat.INTERSTITIAL,
                        mediatorExtraData,
                        it,
                        eventBus,
                    )
            }
        }
    }

    fun onAdViewAvailable(view: Any?) {
        onAdLoaded(view)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Posted even when activity is null, after the superclass has handled the attach.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    companion object {
        /**
         * adSdk is taken from the mediator data's adNetworkSdk, both here and in the player
         * params, rather than a fixed value.
         */
        fun createAdWrapper(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams =
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    displayActivityClassNameList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    presentationAdFormat = AdFormat.INTERSTITIAL,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createVastParams(adNetworkParams),
                )
            return FeatureManager(featuresParams)
        }

        private fun createVastParams(adNetworkParams: AdNetworkParams): AdRequestWrapper =
            AdRequestWrapper(
                PlayerParams(
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    adFormat = AdFormat.INTERSTITIAL,
                    adDataType = AdDataType.VAST,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = ReflectionId.UNCACHEABLE,
                    sharedPrefKeyForStats = null,
                    playerConfigOwner = PlayerConfigOwner.AD,
                ),
            )
    }
}
