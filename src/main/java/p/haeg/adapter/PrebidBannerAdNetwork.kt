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
 * Banner adapter for Prebid ads; the empty list registers no display activity class names for this
 * format.
 */
internal class PrebidBannerAdNetwork(adNetworkParams: AdNetworkParams) : BannerAdNetworkBase(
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
            FeatureState()
        )
    ),
    isWebViewReused = false
), PlayerConfigProvider {

    private val configHelper = ConfigHelper(adNetworkParams)

    /**
     * The ad object is attached first, then the collector receives the extractor's metadata, which
     * may be null.
     */
    init {
        attachAdObject(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        metaDataCollector.update(adNetworkParams.extractor?.getMetaData())
    }

    /**
     * Resets the cached config along with the base polling state so the next getConfig reads fresh
     * values.
     */
    override fun resetPolling() {
        super.resetPolling()
        resetConfig()
    }

    fun resetConfig() {
        configHelper.reset()
    }

    override fun getConfig(): PrebidConfig {
        return configHelper.getConfig()
    }

    /**
     * Display does not wait on verification for this network.
     */
    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? =
        configHelper.getPlayerConfig(adDataType, playerConfigOwner)

    /**
     * The VAST WebView lookup runs only when the config has generic details; the WebView found is
     * passed to the tracker asynchronously.
     */
    override fun onAdLoaded(adNetworkView: Any?) {
        val target = PrebidObjectResolver.getMediatorObject(getAdNetworkParams())
        getConfig().getGenericDetails()?.apply {
            ObjectFactory.findObjectAsync(
                ReflectionId.PREBID_GAM_BANNER_VAST_WEBVIEW,
                target = WebView::class.java,
                fromObject = target,
                md = vastMD,
                callback = { webViewTracker.track(it) }
            )
        }
    }

    override fun onAdDisplayed(activity: Activity?) {
        // do nothing
    }

    override fun onAdViewReady(view: Any?) {
        // do nothing
    }

    /**
     * adObject becomes null when there is no in-app bidding data. The cast throws if the extractor
     * is not a PrebidMetaDataExtractor.
     */
    override fun initAdObject(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adObject = getAdNetworkParams().inAppBidding?.let {
            PrebidBannerData(
                prebidInAppBidding = it,
                payload = null,
                adData = getAdNetworkParams().extractor as PrebidMetaDataExtractor,
                mediatorExtraData = mediatorExtraData,
                adLoadType = AdLoadType.NATIVE_BANNER_AD,
                inAppBiddingContainer = getEventBus()
            )
        }
    }
}
