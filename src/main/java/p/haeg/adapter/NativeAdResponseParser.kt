/*
 * Turns a native ad JSON response into an ExtractionResult. The result holds either the collected
 * fields (title, description, image and its size, landing page) or, when a media asset holds HTML
 * containing the configured key, that HTML. parseNativeAd reads only the first entry of native.ads
 * and walks its assets in order. extractHtml tests the media HTML as given and then
 * Base64-decoded.
 */
package p.haeg.adapter

import android.util.Base64
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject
import java.nio.charset.StandardCharsets

internal interface NativeAdResponseParser {

    fun parseNativeAd(
        jsonString: String,
        cfg: NativeAdConfig,
    ): ExtractionResult {
        val data = JSONObject()
        val root = JSONObject(jsonString)
        // Stays NORMAL for the field result; only the early HTML return reports HTML.
        val adMediaType: CreativeType = CreativeType.NORMAL
        // A missing native object, ads array, first ad or assets array each gives an empty
        // ExtractionResult.
        val native = root.optJSONObject("native") ?: return ExtractionResult()
        // An empty "ads" array returns an empty ExtractionResult.
        val ad = native.optJSONArray("ads")?.optJSONObject(0) ?: return ExtractionResult()
        // optString returns a non-null string (empty when the key is missing), so this fallback
        // and the continue on the asset name never apply.
        val creativeId = ad.optString("id") ?: ""
        val assets = ad.optJSONArray("assets") ?: return ExtractionResult()
        for (i in 0 until assets.length()) {
            val assetObj = assets.optJSONObject(i) ?: continue
            val name = assetObj.optString("name") ?: continue
            when (name) {
                "title" -> {
                    // getString throws JSONException when value is missing, and nothing here
                    // catches it, so the error reaches the caller.
                    data.put("title", assetObj.getString("value"))
                }

                "body" -> {
                    data.put("description", assetObj.getString("value"))
                }

                "media" -> {
                    assetObj.optJSONObject("value")?.let {
                        if (it.has("media")) {
                            // The first media asset whose HTML matches ends the walk: the fields
                            // gathered so far go out with the HTML, and later assets and the link
                            // are skipped.
                            extractHtml(it, cfg.mediaDetails)?.let { html ->
                                return ExtractionResult(
                                    data,
                                    html,
                                    adMediaType = CreativeType.HTML,
                                    creativeID = creativeId
                                )
                            }
                        } else {
                            // Without a media object, the image url and size are stored; opt gives
                            // null for a missing w or h, and put with null removes that key.
                            it.optJSONObject("image")?.let { img ->
                                data.put("image", img.optString("url"))
                                data.put("imageW", img.opt("w"))
                                data.put("imageH", img.opt("h"))
                            }
                        }
                    }
                }
            }
        }
        val adData = ad.optJSONObject("link")
        // With no link object, null is put, which leaves landing_page absent.
        data.put("landing_page", adData?.optString("url"))
        return ExtractionResult(data, adMediaType = adMediaType, creativeID = creativeId)
    }

    // Returns the media HTML, plain or Base64-encoded, when it contains the configured key
    private fun extractHtml(
        assetObj: JSONObject,
        details: RefStringConfigAdNetworksDetails,
    ): String? {
        val html = assetObj.optJSONObject("media")?.optString("html")
        if (html != null) {
            if (html.contains(details.key)) {
                return html
            }
            // Base64.decode throws IllegalArgumentException on invalid input, which yields null.
            val decodedContent = try {
                String(Base64.decode(html, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                return null
            }
            // Decoded text without the key gives null, the same as input that cannot be decoded.
            if (decodedContent.contains(details.key)) {
                return decodedContent
            }
        }
        return null
    }
}
