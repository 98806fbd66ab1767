/*
 * Tracks a Moloco rewarded ad shown through mediation. Construction loads the Moloco rewarded
 * config and attaches the loaded ad. On load, the handler looks for the ad's MRAID WebView; if
 * none is found, it switches to WAIT_FOR_DIAGNOSING and reports the ad as not verified. When an
 * activity later attaches, a pending diagnosis triggers a second WebView search in that activity,
 * followed by the player-data-ready event. The companion builds the FeatureManager for the base
 * constructor, including a player muter made from Moloco MRAID player params.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

internal class MolocoRewardedAdapter2(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(
    adNetworkParams,
    createFeatureManager(adNetworkParams),
    false
) {

    /**
     * Assigned by loadConfig during init. attachAdView reads it, and being lateinit, it throws if
     * read before assignment.
     */
    private lateinit var config: MolocoAdConfig
    /**
     * Only startDiagnosing changes this value, and nothing here sets it back to DO_NOT_WAIT.
     */
    private var verificationStatus: VerificationStatus = VerificationStatus.DO_NOT_WAIT

    override fun getVerificationStatus(): VerificationStatus = verificationStatus

    init {
        // Runs first so that config is set before any later call to attachAdView.
        loadConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // A null activity skips both the repeat WebView search and the event post.
        if (activity != null) {
            // Only an ad whose load-time search failed is searched again. This time the search
            // covers the activity and uses the default event name "onAdDisplayed".
            if (verificationStatus == VerificationStatus.WAIT_FOR_DIAGNOSING) {
                attachAdView(activity)
            }
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    /**
     * Stops the current adWrapper only; when there is no wrapper, this does nothing.
     */
    override fun onRefresh() {
        adWrapper?.stop()
    }

    /**
     * A null view goes straight to diagnosing. A non-null view is searched first, and its callback
     * starts diagnosing only when no WebView comes back.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        if (adNetworkView != null) {
            attachAdView(adNetworkView, "onAdLoaded") { webView ->
                if (webView == null) {
                    startDiagnosing()
                }
            }
        } else {
            startDiagnosing()
        }
    }

    /**
     * The status changes even when eventsBridge is null; in that case the not-verified report is
     * simply not sent.
     */
    private fun startDiagnosing() {
        verificationStatus = VerificationStatus.WAIT_FOR_DIAGNOSING
        adNetworkParams.eventsBridge?.onAdNotVerified(
            adNetworkParams.mediatorExtraData.adObject,
            AdFormat.REWARDED,
            AdSdk.MOLOCO,
            adNetworkParams.mediatorExtraData.adUnitId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            adNetworkParams.publisherEventsBridge
        )
    }

    private fun loadConfig() {
        config =
            AdSdkRegistry.getInstance()
                .getConfig(AdSdk.MOLOCO, AdFormat.REWARDED) as MolocoAdConfig
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The handler is replaced only when both values are present and the extractor is an
        // AdDataExtractor; otherwise the previous adWrapper stays.
        if (adView != null && mediatorExtraData != null) {
            val extractor = adNetworkParams.dataExtractor
            if (extractor is AdDataExtractor<*>) {
                // The is-check confirms only the raw type, so the cast to AdDataExtractor<Any?> is
                // unchecked. displayActivities is null when featureManager or its params are null.
                adWrapper = AdEventHandler(
                    adView = adView,
                    displayActivities = featureManager?.featuresParams?.displayActivityClassNameList,
                    adFormat = AdFormat.REWARDED,
                    mediatorExtraData = mediatorExtraData,
                    extractor = extractor as AdDataExtractor<Any?>,
                    adEventSource = eventBus
                )
            }
        }
    }

    private fun attachAdView(
        extractFrom: Any?,
        eventFunctionName: String = "onAdDisplayed",
        resultCallback: ((WebView?) -> Unit)? = null
    ) {
        // The md value from the config is used, and 6 is used when the config leaves it null.
        webViewExtractor.extract(
            AdLoadedEvent(
                adNetworkParams.scope,
                ReflectionId.MOLOCO_REWARDED_MRAID_WEBVIEW,
                extractFrom,
                config.webViewConfig.md ?: 6,
                webViewHandler,
                MolocoRewardedAdapter2::class.java,
                eventFunctionName,
                adData,
                callback = resultCallback
            )
        )
    }

    internal companion object {
        /**
         * Called from the super-constructor arguments, before any instance field exists, so it
         * builds everything from adNetworkParams alone.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                getFeaturesParams(adNetworkParams)
            )

        private fun createRequestWrapper(adNetworkParams: AdNetworkParams) =
            AdRequestWrapper(
                getMolocoRewardedPlayerParams(
                    adNetworkParams = adNetworkParams
                )
            )

        /**
         * The activity names come from PlatformProvider, and the mediator SDK and ad unit id come
         * from mediatorExtraData.
         */
        private fun getFeaturesParams(adNetworkParams: AdNetworkParams) =
            FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.MOLOCO,
                displayActivityClassNameList = PlatformProvider.get(),
                presentationAdFormat = AdFormat.REWARDED,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = createRequestWrapper(adNetworkParams)
            )

        /**
         * The stats key appends "Mraid_Pref_Key" to the reflection id's name, giving
         * "MOLOCO_REWARDED_EXOPLAYERMraid_Pref_Key".
         */
        private fun getMolocoRewardedPlayerParams(adNetworkParams: AdNetworkParams) =
            PlayerParams(
                adSdk = AdSdk.MOLOCO,
                adFormat = AdFormat.REWARDED,
                adDataType = AdDataType.MRAID,
                coroutineScope = adNetworkParams.scope,
                reflectionId = ReflectionId.MOLOCO_REWARDED_EXOPLAYER,
                sharedPrefKeyForStats = ReflectionId.MOLOCO_REWARDED_EXOPLAYER.name + "Mraid_Pref_Key"
            )
    }
}
