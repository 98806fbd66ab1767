/*
 * Adapter for Prebid interstitial video ads. The companion configures a FeatureManager that
 * watches Prebid's InterstitialVideo activity with a VAST AdRequestWrapper, and init attaches the
 * loaded ad. Config comes from ConfigHelper through delegateConfig, which is fetched again on
 * every access. That config drives both the WebView lookup after load and the dialog lookup after
 * display. A wrapper is built only for in-app bidding. Detaching an activity releases the player
 * configs, and release stops reporting after the base release.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

internal class PrebidInterstitialVideoAdapter(
    adNetworkParams: AdNetworkParams,
    val reflectionIdParams: PrebidRefIdParams
) : AdNetworkBaseHandler(adNetworkParams, buildNetworkConfig(adNetworkParams, reflectionIdParams), false), BannerAdapterInterface {

    /**
     * Declared before the init block, so both helpers already exist when attachAd runs.
     */
    val playerConfigs: ConfigHelper = ConfigHelper(adNetworkParams)
    val reportingHelper: AdViewHelper = AdViewHelper(adNetworkParams)

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    companion object {

        private fun buildNetworkConfig(
            adNetworkParams: AdNetworkParams,
            reflectionIdParams: PrebidRefIdParams
        ) = FeatureManager(
            FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.PREBID,
                listOf("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo"),
                AdFormat.INTERSTITIAL,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                AdRequestWrapper(
                    PlayerParams(
                        adNetworkParams.mediatorExtraData.mediatorSdk,
                        AdFormat.INTERSTITIAL,
                        AdDataType.VAST,
                        adNetworkParams.scope,
                        reflectionIdParams.exoPlayer,
                        playerConfigOwner = PlayerConfigOwner.PREBID
                    )
                )
            )
        )
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        owner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return playerConfigs.getPlayerConfig(adDataType, owner)
    }

    /**
     * Does nothing and does not call the base implementation, so attaching an activity triggers no
     * base-class work for this adapter.
     */
    override fun onActivityAttached(activity: Activity?) = Unit

    override fun onActivityDetached(activity: Activity?) {
        super.onActivityDetached(activity)
        // Runs after the base detach, so player configs are released only once the base class has
        // handled the activity.
        releasePlayerConfigs()
    }

    /**
     * A getter, not a stored value: every read asks ConfigHelper again.
     */
    override val delegateConfig: PrebidConfig get() = playerConfigs.getConfig()

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // When the config has no webView entry, no lookup is made and webViewHandler is never
        // called.
        delegateConfig.webView?.let {
            ObjectFactory.findObjectAsync(
                reflectionIdParams.webView,
                WebView::class.java,
                adNetworkView,
                it.md
            ) { webView -> webViewHandler.onWebViewFound(webView) }
        }
    }

    fun stopReporting() {
        reportingHelper.stop()
    }

    fun releasePlayerConfigs() {
        playerConfigs.release()
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val inAppBidding = adNetworkParams.inAppBidding
        // Without in-app bidding the wrapper is cleared to null. With it, params.extractor is cast
        // with as, so it must be a PrebidMetaDataExtractor or this call throws.
        adWrapper = if (inAppBidding != null) {
            PrebidBannerData(
                inAppBidding = inAppBidding,
                displayActivityList = featureManager?.featuresParams?.displayActivityClassNameList,
                dataExtractor = adNetworkParams.extractor as PrebidMetaDataExtractor,
                mediatorExtraData = mediatorExtraData,
                nativeFormatClass = AdLoadType.INTERSTITIAL_VAST,
                eventBus = eventBus
            )
        } else {
            null
        }
    }

    override fun onAdDisplayed(view: Any?) {
        updateAdInfo(adNetworkParams.mediatorExtraData)
        eventBus.post(AdEventType.ON_AD_DISPLAYED, view)
        // The class check guards the reference to InterstitialVideo::class.java, so the dialog
        // lookup runs only when that Prebid class is loaded. Ad info and the displayed event are
        // posted either way.
        if (ClassChecker.isClassLoaded("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            delegateConfig.aDialog?.let {
                ObjectFactory.findObjectAsync(
                    reflectionIdParams.androidDialog,
                    InterstitialVideo::class.java,
                    view,
                    it.md
                ) { interstitialVideo ->
                        if (interstitialVideo != null) {
                            // Both events are posted, in this order, only when the lookup finds a
                            // view.
                            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, interstitialVideo)
                            eventBus.post(AdEventType.ON_AD_DIALOG_DISPLAYED, interstitialVideo)
                        }
                }
            }
        }
    }

    override fun release() {
        super.release()
        // Reporting is stopped only after the base release has run.
        stopReporting()
    }
}
