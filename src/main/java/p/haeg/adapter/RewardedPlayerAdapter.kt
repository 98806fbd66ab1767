/*
 * Adapter for rewarded ads shown in a PubMatic full-screen activity. Its FeatureManager core comes
 * from a Factory shared by all instances, with an AudioTrackPlayer as the player muter for VAST
 * data. On construction it attaches the loaded ad and copies the extractor's header-bidding
 * properties. When an activity is attached, it posts ON_AD_PLAYER_DATA_READY with that activity.
 * updateMediatorData wraps the ad view in a MediatorAdWrapper for the REWARDED format.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class RewardedPlayerAdapter(
    adNetworkParams: AdNetworkParams,
) : AdNetworkAdapter(
    adNetworkParams, factory.createPlayerRequest(adNetworkParams), false
) {

    /**
     * A single Factory shared by all instances; it sits in the companion so the superclass
     * constructor argument can call it before the instance exists.
     */
    companion object {
        val factory = Factory()
    }

    /**
     * Runs after the base constructor, so the base state that attachAd and the bid's properties use
     * already exists.
     */
    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        // Becomes null when the params carry no extractor.
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Posted after the base handling, with the activity as payload, which may be null.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    /**
     * Leaves adWrapper unchanged when either argument is null. The `?: return` also leaves the
     * whole function, without building a view, when the extractor is not an AdDataExtractor.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        adWrapper = MediatorAdWrapper(
            adObject = adView,
            classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
            adFormat = AdFormat.REWARDED,
            mediatorExtraData = mediatorExtraData,
            dataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<Any?> ?: return,
            eventBus = eventBus
        )
    }

    class Factory {
        /**
         * The ad unit id is taken from adNetworkName rather than from an ad unit field, and the ad
         * SDK is the mediated network's SDK.
         */
        fun createPlayerRequest(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    displayActivityClassNameList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    presentationAdFormat = AdFormat.REWARDED,
                    adUnitId = adNetworkParams.mediatorExtraData.adNetworkName,
                    playerMuter = createPlayerConfig(adNetworkParams),
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk
                )
            )
        }

        /**
         * Player data is extracted on Dispatchers.Default, and callbacks are delivered on
         * Dispatchers.Main.
         */
        fun createPlayerConfig(adNetworkParams: AdNetworkParams): AudioTrackPlayer {
            return AudioTrackPlayer(
                playerParams = PlayerParams(
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.VAST,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = ReflectionId.UNCACHEABLE,
                    playerExtractorDispatcher = Dispatchers.Default,
                    callbackDispatcher = Dispatchers.Main,
                    sharedPrefKeyForStats = null,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }
}
