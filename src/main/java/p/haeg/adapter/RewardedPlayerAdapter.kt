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
     * Kept in the companion because createPlayerRequest is called in the superclass constructor
     * argument, before this instance exists.
     */
    companion object {
        val factory = Factory()
    }

    /**
     * Runs after the base constructor, so the base state that bindAdView and dataTracker use
     * already exists.
     */
    init {
        bindAdView(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        dataTracker.update(adNetworkParams.dataExtractor?.trackingData)
    }

    override fun onActivityShown(activity: Activity?) {
        super.onActivityShown(activity)
        // Posted after super, so base handling of the shown activity is done before player-data
        // listeners run.
        eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    /**
     * Leaves mediaView unchanged when either argument is null. The `?: return` also leaves the
     * whole function, without building a view, when the extractor is not an AdDataExtractor.
     */
    override fun createRewardedPlayerAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        mediaView = RewardedPlayerView(
            adView = adView,
            excludeActivityList = mediaCore?.featuresParams?.excludeActivityList,
            adFormat = AdFormat.REWARDED,
            mediatorExtraData = mediatorExtraData,
            dataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<*> ?: return,
            eventBus = eventBus
        )
    }

    class Factory {
        fun createPlayerRequest(adNetworkParams: AdNetworkParams): MediaCore {
            return MediaCore(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adNetworkSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    excludeActivityList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    adFormat = AdFormat.REWARDED,
                    adNetworkName = adNetworkParams.mediatorExtraData.adNetworkName,
                    config = createPlayerConfig(adNetworkParams),
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk
                )
            )
        }

        /**
         * Fixed to REWARDED and VAST. Default work runs on Dispatchers.Default and UI work on
         * Dispatchers.Main.
         */
        fun createPlayerConfig(adNetworkParams: AdNetworkParams): PlayerConfigHolder {
            return PlayerConfigHolder(
                playerParams = PlayerParams(
                    adNetworkSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.VAST,
                    scope = adNetworkParams.scope,
                    refPlayerId = ReflectionId.UNCACHEABLE,
                    defaultDispatcher = Dispatchers.Default,
                    mainDispatcher = Dispatchers.Main,
                    enabledList = null,
                    playerOwner = PlayerConfigOwner.AD
                )
            )
        }
    }

    override fun onViewAttached(view: Any?) {
        onViewAttachedInternal(view)
    }
}
