/*
 * Enriches a GAM native ad's JSON under the CONTENT key in two steps. First it folds a chosen
 * click action into the VAST XML, then it rewrites click URLs against the registry's URL pattern.
 * Both steps edit the same JSONObject in place, so their order matters: the VAST step can shrink
 * click_actions to one entry before the rewrite loop walks it. The GAM native config is read from
 * the registry when the enricher is built and supplies the preferred click action type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GamNativeClickEnricher(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) : DataEnricherTask(coroutineDispatcher), AdHolder {
    /**
     * Read once at construction. The cast fails if the registry has no GamNativeConfig for GAM
     * native.
     */
    private var gamConfig: GamNativeConfig =
        AdSdkRegistry.getInstance().getConfig(AdSdk.GAM, AdFormat.NATIVE) as GamNativeConfig

    override fun enrichData(params: AdDataTypeSetter, dataEnricherCallback: DataEnricherCallback) {
        enrich(
            params,
            dataEnricherCallback,
            DataEnricherKey.CONTENT to {
                // Both helpers return the object they change in place, so the first result is not
                // needed; the lambda ends with the rewritten JSON.
                injectClickThroughIntoVast(params.getJsonData())
                rewriteClickUrls(params.getJsonData())
            }
        )
    }


    // Replaces click URLs that do not match the configured pattern with a URL built from the app package id.
    private fun rewriteClickUrls(jsonData: JSONObject?): JSONObject? {
        if (jsonData == null) return null
        try {
            // With no pattern configured, the JSON is returned unchanged.
            val urlPattern = AdSdkRegistry.getInstance().getUrlPattern()
            urlPattern?.let {
                jsonData.optJSONObject("tracking_urls_and_actions")
                    ?.optJSONArray("click_actions")
                    ?.let { jsonArray ->
                        for (i in 0 until jsonArray.length()) {
                            val jsonObj = jsonArray.getJSONObject(i)
                            val urlToCheck = jsonObj.optString("url")
                            // matches() needs the whole URL to fit the pattern, and a missing url
                            // reads as "". For example, an action whose url fails the check gets a
                            // store URL built from its app_package_id.
                            if (!urlPattern.matcher(urlToCheck).matches()) {
                                jsonObj.put(
                                    "url",
                                    AppUtils.buildPlayStoreUrl(jsonObj.optString("app_package_id"))
                                )
                            }
                        }
                    }
            }
        } catch (ex: Exception) {
            // Any failure is logged, and the JSON, possibly partly rewritten, is still returned.
            ex.logError()
        }
        return jsonData
    }


    // Keeps a single click action and adds its URL as a ClickThrough to the VAST XML when it has none.
    private fun injectClickThroughIntoVast(jsonData: JSONObject?): JSONObject? {
        if (jsonData == null) return null
        var url: String? = null
        try {
            // Acts only when video, tracking_urls_and_actions and its click_actions are all
            // present; otherwise nothing changes.
            if (jsonData.has("video") &&
                jsonData.has("tracking_urls_and_actions") &&
                jsonData.getJSONObject("tracking_urls_and_actions").has("click_actions")
            ) {
                val jsonArray: JSONArray = jsonData
                    .getJSONObject("tracking_urls_and_actions")
                    .getJSONArray("click_actions")

                if (jsonArray.length() < 1) {
                    return jsonData
                }
                var chosenClickObj: JSONObject = JSONObject()
                // Picks the first action with a url whose type equals the configured click type,
                // or else the last action with a url; actions without a url are skipped. With
                // types 1, 2, 3 and a configured 2 it picks the second; with 5 it picks the third.
                for (i in 0 until jsonArray.length()) {
                    val clickObj = jsonArray.getJSONObject(i)
                    if (clickObj.has("url")) {
                        chosenClickObj = clickObj
                        val type = chosenClickObj.optInt("type", 0)
                        if (type == gamConfig.getClickActionType()) {
                            url = chosenClickObj.optString("url")
                            break
                        }
                        url = chosenClickObj.optString("url")
                    }

                }
                // If no action has a non-empty url, click_actions stays as it was.
                if (url.isNullOrEmpty()) return jsonData

                // click_actions becomes a one-element array holding the chosen action, even when
                // the VAST below is left unchanged.
                jsonData.getJSONObject("tracking_urls_and_actions")
                    .put("click_actions", JSONArray().also { it.put(chosenClickObj) })

                val videoObj = jsonData.getJSONObject("video")

                if (!videoObj.has("vast_xml")) return jsonData
                val vastXml = videoObj.getString("vast_xml")
                // An existing ClickThrough is kept, and no second one is added.
                if (vastXml.contains("<ClickThrough")) {
                    return jsonData
                }

                if (vastXml.contains("<VideoClicks>")) {
                    val delimiter = "</VideoClicks>"
                    // With limit 2 the split happens only at the first closing tag, so the
                    // ClickThrough lands at the end of the first VideoClicks block. An opening tag
                    // without a closing one leaves the VAST unchanged.
                    val split = vastXml.split(delimiter, limit = 2)
                    if (split.size < 2) {
                        return jsonData
                    }
                    val infectedVast = StringBuilder(split[0])
                        .append("<ClickThrough><![CDATA[").append(url)
                        .append("]]></ClickThrough>").append("</VideoClicks>")
                        .append(split[1])
                        .toString()

                    jsonData.getJSONObject("video").put("vast_xml", infectedVast)

                    return jsonData
                } else {
                    // Without VideoClicks, a new block goes just before the first </Linear>. VAST
                    // without </Linear> is left as it was.
                    val delimiter = "</Linear>"
                    val split = vastXml.split(delimiter, limit = 2)
                    if (split.size < 2) {
                        return jsonData
                    }
                    val infectedVast = StringBuilder(split[0])
                        .append("<VideoClicks>")
                        .append("<ClickThrough><![CDATA[").append(url)
                        .append("]]></ClickThrough>").append("</VideoClicks>")
                        .append("</Linear>")
                        .append(split[1])
                        .toString()

                    jsonData.getJSONObject("video").put("vast_xml", infectedVast)

                    return jsonData
                }
            }
        } catch (ex: JSONException) {
            // Only JSONException is caught; edits made before it stay in jsonData.
            ex.logError()
        }
        return jsonData
    }

}
