/*
 * Connects a Bigo ad, whose presentation format defaults to REWARDED, to the handler base.
 * Construction builds a feature manager with Bigo's activity names and a BigoVideoMuteHandler as
 * player muter, then loads the format's config and attaches the loaded ad. The ad view is wrapped
 * only once a config is present, and the WebView is extracted on load, on display and when an
 * activity attaches. onRefresh reloads the config, whose md value, or 7 without one, goes into
 * each extraction request.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.MainDispatcherRef
import unnamed.DefaultDispatcherRef

class BigoRewardedAdapter @JvmOverloads constructor(
    adNetworkParams: AdNetworkParams,
    private val presentationFormat: AdFormat = AdFormat.REWARDED,
) :
    AdNetworkBaseHandler(
        adNetworkParams = adNetworkParams,
        featureManager = buildAdConfig(adNetworkParams, presentationFormat),
        isNativeAndroidView = false,
    ) {
    private var bigoConfig: BigoRewardedConfig? = null

    init {
        loadConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView != null && mediatorExtraData != null) {
            val adData = adNetworkParams.dataExtractor
            // Without a loaded config, adWrapper is not replaced.
            if (adData != null && bigoConfig != null) {
                adWrapper = BigoRewardedAdWrapper(
                    adView,
                    featureManager?.featuresParams?.displayActivityClassNameList,
                    presentationFormat,
                    mediatorExtraData,
                    adData,
                    eventBus,
                )
            }
        }
    }

    override fun onAdDisplayed(view: Any?) {
        super.onAdDisplayed(view)

        extractWebView(
            view = view,
            callbackName = "onAdDisplayed",
        )
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        extractWebView(
            view = adNetworkView,
            callbackName = "onAdLoaded",
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // Listeners receive the activity before the extraction request is sent.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        // Extraction from the activity is labelled onAdActivityDisplayed to tell it apart from the
        // view-based onAdDisplayed call.
        extractWebView(activity, "onAdActivityDisplayed")
    }


    override fun onRefresh() {
        super.onRefresh()
        loadConfig()
    }

    fun loadConfig() {
        // Safe cast: a config of another type, or null, leaves bigoConfig null.
        bigoConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.BIGO_ADS,
            presentationFormat,
        ) as? BigoRewardedConfig
    }

    fun extractWebView(
        view: Any?,
        callbackName: String,
    ) {
        if (view == null) return
        webViewExtractor.extract(
            WebViewExtractionRequest(
                adNetworkParams.scope,
                ReflectionId.BIGO_REWARDED_WV,
                view,
                bigoConfig?.details?.md
                    ?: 7,
                webViewHandler,
                BigoRewardedAdapter::class.java,
                callbackName,
                adData?.also {
                    // Marks the shared ad data as MRAID in place before it goes into the request;
                    // with no adData, null is passed.
                    it.adDataType = AdDataType.MRAID
                },
                { _: WebView? -> },
            )
        )
    }

    companion object {
        /**
         * Public so the same mute handler can be built for another format; its player params tie
         * Bigo, MRAID data and ReflectionId.BIGO_REWARDED_MEDIA, which is also passed by name.
         */
        fun createPlayerConfig(adNetworkParams: AdNetworkParams, adFormat: AdFormat = AdFormat.REWARDED): AdLifecycle =
            BigoVideoMuteHandler(
                playerParams = PlayerParams(
                    AdSdk.BIGO_ADS,
                    adFormat,
                    AdDataType.MRAID,
                    adNetworkParams.scope,
                    ReflectionId.BIGO_REWARDED_MEDIA,
                    DefaultDispatcherRef.a,
                    MainDispatcherRef.a,
                    ReflectionId.BIGO_REWARDED_MEDIA.name,
                    PlayerConfigOwner.AD,
                )
            )

        /**
         * Builds from adNetworkParams and the format only, since it runs as a superclass
         * constructor argument.
         */
        private fun buildAdConfig(adNetworkParams: AdNetworkParams, adFormat: AdFormat): FeatureManager =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.BIGO_ADS,
                    displayActivityClassNameList = BigoBiddingHelper.getActivityClassNames(),
                    presentationAdFormat = adFormat,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createPlayerConfig(adNetworkParams, adFormat),
                )
            )
    }
}
