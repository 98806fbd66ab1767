package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

/** Reads a Meta native banner's data: the JSON its ad holds, found under [reflectionId]. */
class FacebookNativeExtractor(
    private val mediatorSdk: AdSdk,
    private val adFormat: AdFormat,
    private val reflectionId: ReflectionId,
) : AdDataExtractor<Any?>() {
    private var json: JSONObject? = null

    override fun getData(): JSONObject? = json

    override fun getDataType(): AdDataType = if (json != null) AdDataType.JSON else AdDataType.UNKNOWN

    override fun setAdView(adView: WeakReference<Any?>) {
        json = ObjectFactory.findObject(reflectionId, JSONObject::class.java, adView.get(), null)
    }
}

/**
 * Reads a Meta banner's bid: under MAX the bid response of the mediated ad, as JSON where it is a
 * JSON object, else as its text; other mediations hand no bid.
 */
class FacebookBidExtractor(private val mediatorSdk: AdSdk) : AdDataExtractor<Any?>() {
    private var bid: Any? = null

    override fun getData(): Any? = bid

    override fun getDataType(): AdDataType = if (bid is JSONObject) AdDataType.JSON else AdDataType.UNKNOWN

    override fun setAdView(adView: WeakReference<Any?>) {
        if (mediatorSdk != AdSdk.MAX) return
        val response = MaxResponseHelper.getBidResponse(adView.get()) ?: return
        bid = try {
            JSONObject(response)
        } catch (e: org.json.JSONException) {
            response
        }
    }
}

/** A Meta native banner as the verification sees it: the ad (held weakly), the mediator's data and the banner's reader. */
class DefaultAdPlayerState(
    adObject: Any,
    private val mediatorExtraData: MediatorExtraData,
    private val dataExtractor: AdMetaDataExtractor,
) : AdPlayerState {
    private var adRef: WeakReference<Any>? = WeakReference(adObject)

    override val adSdk: AdSdk get() = AdSdk.FACEBOOK
    override val creativeId: String? get() = dataExtractor.getCreativeId().ifEmpty { null } ?: mediatorExtraData.creativeId
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? = null

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    /** The banner that holds the ad's player. */
    fun playerData(): Any? = adRef?.get()

    fun dataExtractor(): AdMetaDataExtractor = dataExtractor

    override fun stop() {}

    override fun release() {
        adRef = null
        dataExtractor.release()
    }
}
