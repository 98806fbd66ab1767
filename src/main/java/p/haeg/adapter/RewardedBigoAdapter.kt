/*
 * Watches a Bigo Ads rewarded ad, or another presentation format chosen at construction, shown
 * through a mediator. The companion builds a feature manager with a Bigo mute handler for VAST
 * media. The init block loads the Bigo config and then attaches the loaded ad. Mediator data makes
 * a BigoMediatorAdWrapper only when a config is present, each resumed activity triggers a
 * player-data event and a webview extraction tied to onAdDisplayed, and release reloads the
 * config.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

/**
 * JvmOverloads also gives Java a one-argument constructor that uses the REWARDED format.
 */
internal class RewardedBigoAdapter @JvmOverloads constructor(
    adNetworkParams: AdNetworkParams,
    private val presentationFormat: AdFormat = AdFormat.REWARDED
) : AdNetworkAdapter(adNetworkParams, Factory.createAdParams(adNetworkParams, presentationFormat), false
) {

    /**
     * Stays null when the registry has no BigoRewardedConfig for this format, and
     * updateMediatorData then builds no wrapper.
     */
    private var config: BigoRewardedConfig? = null

    init {
        // Loaded before attachAd so the config is already available to updateMediatorData, which
        // builds no wrapper while config is null.
        loadConfig()
        attachAd(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView != null && mediatorExtraData != null) {
            adNetworkParams.dataExtractor?.let { extractor ->
                config?.let {
                    // The config is only checked for presence here and is not passed to the
                    // wrapper.
                    adWrapper = BigoMediatorAdWrapper(
                        adView = adView,
                        classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
                        adFormat = presentationFormat,
                        mediatorExtraData = mediatorExtraData,
                        extractor = extractor,
                        eventBus = eventBus
                    )
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        // Runs after the event is posted, so webview extraction starts from the same resumed
        // activity.
        trackDisplay(activity)
    }

    private fun trackDisplay(from: Any?) {
        from?.let {
            // Extracts from the displayed object by the BIGO_REWARDED_WV reflection path, to depth
            // md. Depth falls back to 13 when the config or its details are missing.
            webViewExtractor.extract(
                AdLoadedEvent(
                    scope = adNetworkParams.scope,
                    reflectionId = ReflectionId.BIGO_REWARDED_WV,
                    adView = it,
                    md = config?.details?.md ?: 13,
                    listener = webViewHandler,
                    adNetworkClass = RewardedBigoAdapter::class.java,
                    functionName = "onAdDisplayed",
                    dataSetter = adData?.apply {
                        // When adData is null, the event has no data setter and nothing is marked
                        // as VAST.
                        adDataType = AdDataType.VAST
                    }
                )
            )
        }
    }

    /**
     * The adapter always returns DO_NOT_WAIT.
     */
    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    private fun loadConfig() {
        config = (AdSdkRegistry.getInstance()
            .getConfig(AdSdk.BIGO_ADS, presentationFormat) as? BigoRewardedConfig)
    }

    override fun onAdLoaded(view: Any?) {
        super.onAdLoaded(view)
    }

    override fun release() {
        super.release()
        // Reloaded after the superclass releases, so the adapter keeps the registry's current
        // config for this format.
        loadConfig()
    }

    companion object Factory {

        private fun createAdParams(adNetworkParams: AdNetworkParams, adFormat: AdFormat): FeatureManager =
            FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.BIGO_ADS,
                    displayActivityClassNameList = BigoBiddingHelper.getActivityClassNames(),
                    presentationAdFormat = adFormat,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = buildPlayerConfig(adNetworkParams, adFormat)
                )
            )

        /**
         * Unlike the BidMachine player, this one sets no dynamic poller and uses the reflection
         * id's name as the shared-preferences stats key.
         */
        private fun buildPlayerConfig(adNetworkParams: AdNetworkParams, adFormat: AdFormat): BigoVideoMuteHandler {
            val reflectionId = ReflectionId.BIGO_REWARDED_MEDIA
            return BigoVideoMuteHandler(
                playerParams = PlayerParams(
                    adSdk = AdSdk.BIGO_ADS,
                    adFormat = adFormat,
                    adDataType = AdDataType.VAST,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = reflectionId,
                    callbackDispatcher = Dispatchers.Default,
                    playerExtractorDispatcher = Dispatchers.Main,
                    sharedPrefKeyForStats = reflectionId.name,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
