package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

/**
 * Base of the ad network adapters: holds the params of one loaded ad and the features watching it,
 * and gives its subclasses the hooks that the ad's life calls (the ad's activity comes from the
 * time limit's tracker). It is the verification's parser of its ad: the data it extracted. Released
 * with the holder that made it.
 */
abstract class AdNetworkBaseHandler(
    open val adNetworkParams: AdNetworkParams,
    featureManager: FeatureManager?,
    val isNativeAndroidView: Boolean,
) : AdNetworkHandler(), AdNetworkDetails.DataParser {

    var featureManager: FeatureManager? = featureManager
        private set

    init {
        featureManager?.getFirstAdFlow()?.onAdActivity = { activity ->
            onActivityAttached(activity)
            onActivityResumed(activity)
        }
    }

    val eventBus: EventBus get() = adNetworkParams.eventBus

    /** What the subclass made of the mediator's ad in updateMediatorData; released with this adapter. */
    var adWrapper: AdPlayerState? = null

    fun getAdParams(): AdNetworkParams = adNetworkParams

    /** Where the subclass hands the WebView it found in the ad. */
    val webViewHandler: WebViewHandler by lazy { WebViewHandler(eventBus) }

    /** Looks for the WebView inside the ad (its view tree, else by reflection) for the subclass. */
    val webViewExtractor = WebViewExtractor()

    /** The ad's data as attachAd handed it to the features; null before. */
    var adData: AdDataTypeSetter? = null
        private set

    /** Called once the network's ad or its view is at hand. */
    open fun onAdLoaded(adNetworkView: Any?) {}

    /** Called when the network shows a new ad in the same view. */
    open fun onRefresh() {}

    /** Called when the ad shows: the features watching it hear of it with the shown view. */
    open fun onAdDisplayed(adView: Any?) {
        eventBus.post(AdEventType.ON_AD_DISPLAYED, adView)
    }

    /** Called when the ad is clicked: the features hear of it with the ad's data. */
    open fun onAdClicked() {
        eventBus.post(AdEventType.ON_AD_CLICKED, adData)
    }

    /** Called when the ad closes: the features hear of it with the ad's data. */
    open fun onAdClosed() {
        eventBus.post(AdEventType.ON_AD_CLOSED, adData)
    }

    /** Called when the ad outlived its time limit ([limitTimeout] ms, where one is known). */
    open fun onTimeout(limitTimeout: Long?) {}

    /** The bid's header-bidding properties, where the network's extractor read a bid. */
    var headerBiddingProperties: HeaderBiddingProperties? = null

    /** The shape the network delivered this ad in, where the subclass names it at start. */
    var adLoadType: AdLoadType? = null
        protected set

    /** Completes the data extracted from this ad (e.g. FileUrlEnricher); none leaves it as it is. */
    var dataEnricher: AdHolder? = null
        private set

    /**
     * Keeps the ad's load type and enricher, hands the loaded ad and its mediator data to
     * updateMediatorData, then the ad's data to the features.
     */
    @JvmOverloads
    fun attachAd(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
        adLoadType: AdLoadType? = null,
        dataEnricher: AdHolder? = null,
    ) {
        this.adLoadType = adLoadType
        this.dataEnricher = dataEnricher
        updateMediatorData(adView, mediatorExtraData)
        mediatorExtraData?.let { onDataExtracted(createAdParams(adView, it).also { data -> adData = data }) }
    }

    /** The ad's data as the mediator, the network's extractor and the subclass know it. */
    private fun createAdParams(adView: Any?, mediatorExtraData: MediatorExtraData): AdDataTypeSetter {
        val extractor = adNetworkParams.extractor
        return AdDataTypeSetter(mediatorExtraData.adUnitId).apply {
            adFormat = mediatorExtraData.adFormat
            mediationSdk = mediatorExtraData.mediatorSdk
            adNetworkSdk = mediatorExtraData.adNetworkSdk
            creativeId = extractor?.creativeId ?: mediatorExtraData.creativeId
            extractor?.let {
                adDataType = it.adDataType
                html = it.mraidMarkupData ?: it.creativeData
                tag = it.vastMarkupData
            }
            // A factory's chain-style reader (dataExtractor) tells the same of the creative.
            adNetworkParams.dataExtractor?.let {
                adDataType = it.getAdDataType()
                creativeId = it.getCreativeId().ifEmpty { creativeId }
                val markup = it.getMarkup() ?: it.getData() as? String
                if (adDataType == AdDataType.VAST) tag = it.getVast() ?: markup else html = it.getHtml() ?: markup
            }
            content = adView?.let { extractJsonData(it) }
        }
    }

    /**
     * Puts what the mediation knows of the shown ad (its ad unit and creative, which some
     * mediations tell only once it shows) on the ad's data the features hold.
     */
    fun updateAdInfo(mediatorExtraData: MediatorExtraData) {
        adData?.let { data ->
            mediatorExtraData.adUnitId?.let { data.adUnitId = it }
            mediatorExtraData.creativeId?.let { data.creativeId = it }
        }
    }

    /** The ad's data as JSON, where the subclass reads it from the ad. */
    open fun extractJsonData(data: Any): JSONObject? = null

    /** The shown ad's markup and content as this adapter extracted them. */
    override fun parseAd(adObject: Any, extractor: AdDataExtractor2<*>?): JSONObject? =
        adData?.let { JSONObject().put("html", it.html).put("tag", it.tag).put("content", it.content) }

    override fun parseLoadedAd(loadedAd: Any): JSONObject? = extractJsonData(loadedAd)

    /** Runs the enricher over the ad's data, then posts it to the features (ON_PARAMS_READY). */
    fun onDataExtracted(data: AdDataTypeSetter) {
        val callback = DataEnricherCallback { eventBus.post(AdEventType.ON_PARAMS_READY, it) }
        dataEnricher?.enrichData(data, callback) ?: callback.onDataEnriched(data)
    }

    /** Whether the verification waits for this adapter's diagnosis of the ad. */
    open fun getVerificationStatus(): VerificationStatus = VerificationStatus.DO_NOT_WAIT

    /** Called when the mediator hands on the ad view and its data. */
    open fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun onActivityAttached(activity: Activity?) {}

    open fun onActivityResumed(activity: Activity?) {}

    open fun onActivityPaused(activity: Activity?) {}

    open fun onActivityDetached(activity: Activity?) {}

    /** Releases the ad wrapper and stops the features watching this ad; the holder keeps the params. */
    override fun release() {
        adWrapper?.release()
        adWrapper = null
        featureManager?.release()
        featureManager = null
        dataEnricher = null
    }
}
