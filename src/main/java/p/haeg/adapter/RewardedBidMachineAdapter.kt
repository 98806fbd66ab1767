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
        // The loaded ad is attached at construction, so no separate load step is needed.
        attachAdView(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun showRewardedAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The wrapper is only replaced when the view, extra data and a matching extractor are all
        // present; otherwise the previous one stays.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.extractor as? AdDataExtractor)?.let { extractor ->
                mediatorAdWrapper = MediatorAdWrapper(
                    originalAdObject = adView,
                    activityClassNameList = featureManager?.featuresParams?.displayActivityClassNameList,
                    adFormat = AdFormat.REWARDED,
                    mediatorExtraData = mediatorExtraData,
                    adDataExtractor = extractor,
                    eventBus = eventBus
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        // Posted after the base handling, so player data is signalled for the resumed display
        // activity.
        eventBus.post(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun attachView(view: Any?) {
        handleAdView(view)
    }

    companion object Factory {

        fun createAdParams(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    sdk = AdSdk.BID_MACHINE,
                    activityClassNameList = listOf(
                        "com.explorestack.iab.vast.activity.VastActivity",
                        "io.bidmachine.iab.vast.activity.VastActivity"
                    ),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorVersion = adNetworkParams.mediatorExtraData.mediatorVersion,
                    playerConfigHolder = buildPlayerConfig(adNetworkParams)
                )
            )

        private fun buildPlayerConfig(adNetworkParams: AdNetworkParams): PlayerConfigHolder {
            val config = AdSdkRegistry.getInstance()
                .getConfig(AdSdk.BID_MACHINE, AdFormat.REWARDED) as? BidMachineConfig
            val pollDetails = config?.dynamicPollerDetails()

            // Polling is only set up when both the config and its poller details exist; otherwise
            // the player runs without it.
            val dynamicPollerParams = if (config != null && pollDetails != null) {
                DynamicPollerParams(
                    initialDelay = pollDetails.initialDelayMS,
                    timeoutValue = pollDetails.timeoutMS,
                    delay = pollDetails.delayMultiplier,
                    scope = adNetworkParams.scope,
                    extractorDispatcher = Dispatchers.Main,
                    sharedPrefKey = "javaClassBm_Shared_Pref_key",
                    sharedPrefName = "javaClass"
                )
            } else {
                null
            }

            val playerParams = PlayerParams(
                sdk = AdSdk.BID_MACHINE,
                adFormat = AdFormat.REWARDED,
                adDataType = AdDataType.VAST,
                scope = adNetworkParams.scope,
                reflectionId = ReflectionId.BID_MACHINE_REWARDED_MEDIA_PLAYER,
                callbackDispatcher = Dispatchers.Default,
                extractorDispatcher = Dispatchers.Main,
                publicIdentifier = null,
                owner = PlayerConfigOwner.AD,
                dynamicPollerParams = dynamicPollerParams
            )

            return PlayerConfigHolder(playerParams)
        }
    }
}
