package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Reads a loaded Vungle ad's markup: the JSON inside the ad object that holds its "ad_markup", as
 * deep as Vungle's config for the format allows, read as [AdMarkupData] reads the markup of a bid
 * payload.
 */
class TemplateMarkupData(private val adFormat: AdFormat) : AdMarkupData(adFormat) {

    override fun parseAdView(adView: WeakReference<Any>) {
        // A creative id read earlier is kept, as the payload reader keeps it.
        if (getCreativeId().isNotBlank()) return
        val md = (AdSdkRegistry.getInstance().getConfig(AdSdk.VUNGLE, adFormat) as? AdNetworkConfig)?.getObjDetails()?.md
        val json = ReflectionUtil.extractJson(ReflectionId.UNCACHEABLE, adView.get(), md ?: 5, listOf("ad_markup"), null)
        JsonFieldReader.findObjectWithKey(json, "ad_markup")?.optJSONObject("ad_markup")?.let { parseMarkup(it) }
    }
}
