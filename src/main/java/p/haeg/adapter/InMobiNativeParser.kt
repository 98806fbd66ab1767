package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The reader of a loaded InMobi native ad's creative, as the InMobi readers find it (VAST first,
 * else HTML), as deep as InMobi's native config allows for the mediator.
 */
class InMobiNativeParser(adNetworkParams: AdNetworkParams) : InMobiAdObjectDataExtractor(
    AdSdkRegistry.getInstance().getAdapter(AdSdk.INMOBI, AdFormat.NATIVE) as? InMobiAdConfig,
    adNetworkParams.mediatorExtraData.mediatorSdk,
    AdFormat.NATIVE,
) {
    private var adReference: WeakReference<Any>? = null

    fun setAdReference(ad: WeakReference<Any>) {
        adReference = ad
    }

    /** Reads the ad set by setAdReference; gives this reader to the ad's wrapper. */
    fun parse(): AdDataExtractor<Any> {
        adReference?.let { trackAdView(it) }
        return this
    }
}

/** The JSON of an InMobi native ad: the content the ad holds, or what its reader read. */
class InMobiNativeTracker : AdDataExtractor3 {
    override fun buildJson(nativeAd: Any): JSONObject? =
        ObjectFactory.findObject(ReflectionId.UNCACHEABLE, JSONObject::class.java, nativeAd, null)

    override fun getExtractedJson(nativeAd: Any, extractor: AdDataExtractor2<*>?): JSONObject? = extractor?.data as? JSONObject
}

/**
 * InMobi's native config: beside the WebView's depth ("wv"), where a mediator's ad holds the
 * InMobi native ad ("obj").
 */
class InMobiNativeConfig(obj: JSONObject?) : InMobiAdProvider(obj, "native") {
    private val details = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("obj"))

    fun getDetails(): RefGenericConfigAdNetworksDetails = details
}

/** The native ad as InMobiNativeHandler wraps it: the same wrapper as the banner's. */
internal typealias InMobiNativeRenderer = InMobiBannerContent

/** A native ad holder's data under the name InMobiNativeHandler gives it. */
typealias NativeAdComponents = AdEventListener3
