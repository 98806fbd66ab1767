/*
 * Holds the ad markup taken from a Prebid response and sorts it into VAST, JSON or MRAID/HTML for
 * the ad-data properties it overrides. Construction runs loadConfig, which reads the delegate
 * Prebid config from the registry. The reflection helpers then use that config's member
 * descriptors to reach a response string, a bundle value or an uncacheable value inside Prebid
 * objects. The response is fed to parseData, which sets adDataType, dataKind and one of the three
 * data fields together, and clearData resets them.
 */
package p.haeg.adapter

import android.os.Bundle
import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject
import org.prebid.mobile.rendering.networking.BaseNetworkTask
import java.lang.ref.WeakReference

internal abstract class BaseAdNetworkParams(
    val adNetworkParams: AdNetworkParams
) : AdDataExtractor2<Any?>() {
    var config: PrebidConfig? = null
        private set
    var htmlData: String? = null
        private set
    var vastData: String? = null
        private set
    private var jsonData: JSONObject? = null
    /**
     * data exposes only the parsed JSON; VAST and HTML markup reach callers through vastMarkupData
     * and mraidMarkupData instead.
     */
    override val data: JSONObject? get() = jsonData
    var metaExtractor: HeaderBiddingProperties? = null
    var markup: String = ""
    override var creativeId: String = ""
    override val adLoadType: AdLoadType? = null
    var dataKind = CreativeType.UNKNOWN
        private set
    final override var adDataType = AdDataType.UNKNOWN
        private set
    override val rendererType: CreativeType2 get() = dataKind
    override val vastMarkupData: String? get() = vastData
    override val mraidMarkupData: String? get() = htmlData
    override val headerBiddingProperties: HeaderBiddingProperties? get() = metaExtractor
    open val isJson: Boolean get() = adDataType == AdDataType.JSON
    open val isVast: Boolean get() = adDataType == AdDataType.VAST

    init {
        loadConfig()
    }

    /**
     * The registry entry for the mediator SDK and ad format must be a BannerAdapterInterface or
     * the cast throws, and because init calls this, a mismatch fails construction.
     */
    fun loadConfig() {
        config = (AdSdkRegistry.getInstance().getConfig(
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adFormat
        ) as BannerAdapterInterface).delegateConfig
    }

    /**
     * Finds the BaseNetworkTask reachable from the held ad view through the config's adData
     * descriptor and reads its responseString.
     */
    fun fetchResponseString(adView: WeakReference<Any?>): String? =
        ObjectFactory.findObject(
            ReflectionId.PREBID_STRING, BaseNetworkTask::class.java, adView.get(), config?.adData?.md
        )?.responseString

    fun getBundleString(prebidData: Any, key: String): String? =
        ObjectFactory.findObject(
            ReflectionId.PREBID_UUID_BUNDLE,
            Bundle::class.java,
            prebidData,
            config?.pUuid?.md
        )?.getString(key)

    /**
     * Takes the map that holds the found key and returns the value of its first entry if it is a
     * String; a parent that is not a map, an empty map or a non-string value gives null.
     */
    fun getUncacheableValue(prebidData: Any, key: String): String? =
        AdStringFinder.find(
            ReflectionId.UNCACHEABLE,
            prebidData,
            key,
            config?.pUuid?.md
        )?.parent?.let { it as? Map<*, *> }?.toList()?.firstOrNull()?.second?.let { it as? String }

    /**
     * Sorts by prefix: "<?xml" gives VAST and VIDEO, "{" gives JSON and NORMAL, and anything else
     * gives MRAID and HTML. A null string changes nothing, and fields from an earlier call are not
     * cleared, so a VAST response followed by an HTML one leaves both vastData and htmlData set.
     */
    fun parseData(responseString: String?) {
        try {
            responseString?.let { data ->
                when {
                    data.startsWith("<?xml") -> {
                        adDataType = AdDataType.VAST
                        vastData = data
                        dataKind = CreativeType.VIDEO
                    }
                    data.startsWith("{") -> {
                        adDataType = AdDataType.JSON
                        // JSONObject throws on malformed JSON after adDataType is already JSON, so
                        // the catch leaves adDataType as JSON with jsonData and dataKind
                        // unchanged.
                        jsonData = JSONObject(data)
                        dataKind = CreativeType.NORMAL
                    }
                    else -> {
                        adDataType = AdDataType.MRAID
                        htmlData = data
                        dataKind = CreativeType.HTML
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed response data is ignored
        }
    }

    override fun onAdDisplayed() {}

    /**
     * Returns to the unparsed state; config, creativeId and metaExtractor are kept.
     */
    override fun clearData() {
        htmlData = null
        vastData = null
        jsonData = null
        markup = ""
        adDataType = AdDataType.UNKNOWN
        dataKind = CreativeType.UNKNOWN
    }
}
