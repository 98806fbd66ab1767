/*
 * Prebid banner adapter that attaches the loaded ad and copies header bidding properties from the
 * extractor when it is constructed. It reads its settings through a ConfigHelper, whose cache is
 * cleared on every refresh. When the ad loads and the config has a webView entry, it resolves the
 * mediator object and searches it asynchronously for a WebView, passing any WebView found to the
 * WebView handler. Verification is not awaited, and the display callbacks do nothing.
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

/**
 * Features are built with no display activity names and with a muter that does nothing.
 */
internal class PrebidBannerAdNetwork(adNetworkParams: AdNetworkParams) : BaseBannerAdapter(
    adNetworkParams = adNetworkParams,
    featureManager = FeatureManager(
        FeaturesParams(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.PREBID,
            emptyList(),
            AdFormat.BANNER,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            NoOpPlayerMuter()
        )
    ),
    isNativeAndroidView = false
), BannerAdapterInterface {

    private val configHelper = ConfigHelper(adNetworkParams)

    init {
        // Attaching happens before headerBiddingProperties is set. That property stays null when
        // the params have no extractor.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        headerBiddingProperties = adNetworkParams.extractor?.headerBiddingProperties
    }

    /**
     * Resets the cached config on a refresh so the next delegateConfig read takes fresh
     * values.
     */
    override fun onRefresh() {
        super.onRefresh()
        resetConfig()
    }

    fun resetConfig() {
        configHelper.reset()
    }

    /**
     * Every read goes through the helper, so a read after resetConfig can pick up new values.
     */
    override val delegateConfig: PrebidConfig get() = configHelper.getConfig()

    /**
     * Callers are told not to wait for verification on this adapter.
     */
    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? =
        configHelper.getPlayerConfig(adDataType, playerConfigOwner)

    override fun onAdLoaded(adNetworkView: Any?) {
        val target = PrebidObjectResolver.getMediatorObject(adNetworkParams)
        // With no webView entry in the config, no WebView search runs. The mediator object is
        // still resolved first.
        delegateConfig.webView?.apply {
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_GAM_BANNER_VAST_WEBVIEW,
                WebView::class.java,
                target,
                md
            ) { webViewHandler.onWebViewFound(it) }
        }
    }

    override fun onAdDisplayed(activity: Any?) {
        // do nothing
    }

    fun onAdViewReady(view: Any?) {
        // do nothing
    }

    /**
     * adWrapper becomes null when there is no in-app bidding data. The cast throws if the extractor
     * is not a PrebidMetaDataExtractor.
     */
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adWrapper = adNetworkParams.inAppBidding?.let {
            PrebidBannerData(
                inAppBidding = it,
                displayActivityList = null,
                dataExtractor = adNetworkParams.extractor as PrebidMetaDataExtractor,
                mediatorExtraData = mediatorExtraData,
                nativeFormatClass = AdLoadType.NATIVE_BANNER_AD,
                eventBus = eventBus
            )
        }
    }
}
