/*
 * Watches a BidMachine rewarded ad shown through a mediator. The companion factory builds the
 * feature manager before the instance exists, with BidMachine's VAST activity names and a VAST
 * player config. The init block then attaches the loaded ad. Later mediator data wraps the ad view
 * in a MediatorAdWrapper, and each resumed activity is posted as player-data-ready on the event
 * bus.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

internal class RewardedBidMachineAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter(adNetworkParams, Factory.createAdParams(adNetworkParams), false
) {

    init {
        // Runs after the superclass has received the feature manager, so the ad is attached with
        // the features already set up.
        attachAd(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The wrapper is replaced only when the view, the extra data and an extractor are all
        // present. A data extractor that is not an AdDataExtractor leaves the current wrapper
        // unchanged.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let { extractor ->
                adWrapper = MediatorAdWrapper(
                    adObject = adView,
                    classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
                    adFormat = AdFormat.REWARDED,
                    mediatorExtraData = mediatorExtraData,
                    dataExtractor = extractor,
                    eventBus = eventBus
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        // Posted after the superclass handles the resume, with the resumed activity as the
        // payload, so player data can be read from the activity now showing.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    /**
     * Its functions run while the superclass constructor arguments are evaluated, so they use only
     * adNetworkParams and never instance state.
     */
    companion object Factory {

        fun createAdParams(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.BID_MACHINE,
                    displayActivityClassNameList = listOf(
                        "com.explorestack.iab.vast.activity.VastActivity",
                        "io.bidmachine.iab.vast.activity.VastActivity"
                    ),
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = buildPlayerConfig(adNetworkParams)
                )
            )

        private fun buildPlayerConfig(adNetworkParams: AdNetworkParams): AdRequestWrapper {
            val config = AdSdkRegistry.getInstance()
                .getConfig(AdSdk.BID_MACHINE, AdFormat.REWARDED) as? BidMachineAdapter
            val pollDetails = config?.dynamicPollerDetails()

            // Dynamic polling is set up only when the registry holds a BidMachineAdapter config
            // that gives poller details. Otherwise the player gets null poller params.
            val dynamicPollerParams = if (config != null && pollDetails != null) {
                DynamicPollerParams(
                    initialDelay = pollDetails.initialDelayMS,
                    timeout = pollDetails.timeoutMS,
                    delayMultiplier = pollDetails.delayMultiplier,
                    scope = adNetworkParams.scope,
                    pollingDispatcher = Dispatchers.Main,
                    tag = "javaClassBm_Shared_Pref_key",
                )
            } else {
                null
            }

            val playerParams = PlayerParams(
                adSdk = AdSdk.BID_MACHINE,
                adFormat = AdFormat.REWARDED,
                adDataType = AdDataType.VAST,
                coroutineScope = adNetworkParams.scope,
                reflectionId = ReflectionId.BID_MACHINE_REWARDED_MEDIA_PLAYER,
                callbackDispatcher = Dispatchers.Default,
                playerExtractorDispatcher = Dispatchers.Main,
                sharedPrefKeyForStats = null,
                playerConfigOwner = PlayerConfigOwner.AD,
                dynamicPollerParams = dynamicPollerParams
            )

            return AdRequestWrapper(playerParams)
        }
    }
}
