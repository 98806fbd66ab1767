package p.haeg.adapter

import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Creates the adapter of a Fyber rewarded ad that [FyberRewardedAdapter] holds: the ad (the object
 * the holder found, else the loaded ad) is read by a [FyberExtractor] set on the params first.
 */
class FyberRewardedHandler {
    fun getAdNetworkHandler(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val config = AdSdkRegistry.getInstance().getConfig(AdSdk.FYBER, AdFormat.REWARDED) as? FyberAdProvider
        adNetworkParams.extractor = FyberExtractor(config).apply {
            extractAdData(WeakReference(adNetworkParams.adView ?: adNetworkParams.loadedAd))
        }
        return FyberRewardedAd(adNetworkParams)
    }
}

/**
 * Fyber's rewarded config: where the ad holds its MRAID markup (data: the key the markup text
 * contains, md), its full-screen unit controller ("uc") and, inside that, its WebView ("wv").
 */
class FyberAdProvider(obj: JSONObject?) : AdFormatConfig(obj, "rewarded") {
    val unitController: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("uc"))

    fun getProviderInfo(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("wv"))
}

/**
 * Reads a Fyber rewarded ad: its MRAID markup (a text of the ad holding the config's key) and the
 * full-screen unit controller whose view holds the ad's WebView ([getWebView]).
 */
class FyberExtractor(private val config: FyberAdProvider?) : AdDataExtractor2<Any?>() {
    override val adDataType: AdDataType = AdDataType.MRAID
    override val rendererType: CreativeType2 = CreativeType2.HTML
    override var data: Any? = null
        private set
    override val vastMarkupData: String? = null
    override val mraidMarkupData: String? get() = creativeData
    override var creativeId: String = ""
    override val adLoadType: AdLoadType? = AdLoadType.REWARDED_AD_MRAID
    private var unitController: WeakReference<Any>? = null

    /** The ad's full-screen unit controller, which holds its WebView; null when none was found. */
    fun getWebView(): Any? = unitController?.get()

    override fun extractAdData(adNetworkView: WeakReference<Any?>) {
        val ad = adNetworkView.get() ?: return
        data = config?.data?.let { StringValueFinder.find(ReflectionId.FYBER_REWARDED_DATA, ad, it.key, it.md)?.getObject() }
        if (!ClassChecker.isClassAvailable("com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController")) return
        ObjectFactory.findObject(ReflectionId.FYBER_REWARDED_UNIT_CONTROLLER, InneractiveFullscreenUnitController::class.java, ad, config?.unitController?.md, true)
            ?.let { unitController = WeakReference(it) }
    }

    override fun onAdDisplayed() {}

    override fun clearData() {
        data = null
        unitController = null
    }
}

/** A Fyber rewarded ad as the verification sees it: the ad (held weakly), the activities it shows in and its reader. */
internal class RewardedLoader(
    adView: Any?,
    classNameList: List<String>?,
    private val mediatorExtraData: MediatorExtraData,
    override val extractor: AdDataExtractor2<Any?>?,
    eventBus: EventBus,
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {
    override val adSdk: AdSdk get() = AdSdk.FYBER
    override val creativeId: String? get() = extractor?.creativeId?.ifEmpty { null } ?: mediatorExtraData.creativeId
    override val adConfig: Any? = null

    init {
        viewRef = WeakReference(adView)
    }

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    /** The network showed a new ad in the same spot: it is read again. */
    fun onRefresh() {
        extractor?.extractAdData(WeakReference(view))
    }

    override fun stop() {}

    override fun release() {
        super.release()
        extractor?.clearData()
    }
}
