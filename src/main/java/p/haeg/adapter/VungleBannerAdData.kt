package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Reads a Vungle banner's ad data: the JSON the banner's ad holds, found inside the banner at most
 * [md] levels deep (the search's default depth when null).
 */
class VungleBannerAdData(private val md: Int? = null) : AdDataExtractor2<Any?>() {
    override val adDataType: AdDataType = AdDataType.JSON
    override val rendererType: CreativeType2 = CreativeType2.NORMAL
    override var data: Any? = null
        private set
    override val vastMarkupData: String? = null
    override val mraidMarkupData: String? = null
    override var creativeId: String = ""
    override val adLoadType: AdLoadType? = null

    override fun extractAdData(adNetworkView: WeakReference<Any?>) {
        data = ObjectFactory.findObject(ReflectionId.VUNGLE_BANNER_DATA, JSONObject::class.java, adNetworkView.get(), md)
    }

    override fun onAdDisplayed() {}

    override fun clearData() {
        data = null
    }
}
