/*
 * Enriches ad JSON by making the native ad's link URL the click-through of its VAST video.
 * enrichData registers injectClickThrough under the CONTENT key and passes the dispatcher, by
 * default the background one, to DataEnricherTask. injectClickThrough edits the JSONObject in
 * place and returns that same object, unchanged when any piece is missing. The ClickThrough goes
 * inside an existing VideoClicks element. When there is none, a new VideoClicks is placed before
 * MediaFiles, or before the closing Linear tag.
 */
package p.haeg.adapter

import android.text.TextUtils
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppDispatchers

class VastClickThroughEnricher(coroutineDispatcher: CoroutineDispatcher = AppDispatchers.background) : DataEnricherTask(coroutineDispatcher), AdHolder {
    override fun enrichData(
        params: AdDataTypeSetter,
        dataEnricherCallback: DataEnricherCallback
    ) {
        enrich(
            params,
            dataEnricherCallback,
            DataEnricherKey.CONTENT to { injectClickThrough(params.getJsonData()) }
        )
    }

    // Adds the native ad's link URL as a ClickThrough element to the VAST tag of its video asset
    fun injectClickThrough(jsonData: JSONObject?): JSONObject? {
        if (jsonData == null) return null
        try {
            // ah_meta_data.native.link.url must exist and be non-empty. Otherwise the JSON is
            // returned untouched.
            jsonData.optJSONObject("ah_meta_data")
                ?.optJSONObject("native")
                ?.optJSONObject("link")
                ?.takeIf {
                    it.has("url")
                }?.getString("url")
                ?.takeIf {
                    !TextUtils.isEmpty(it)
                }?.let { clickThroughUrl ->
                    jsonData.optJSONObject("ah_meta_data")?.let {
                        val assets = it.optJSONObject("native")?.optJSONArray("assets")
                        // Only the first asset with a video key is used, and later assets are not
                        // searched.
                        var video: JSONObject? = null
                        if (assets != null) {
                            for (i in 0 until assets.length()) {
                                val asset = assets.getJSONObject(i)
                                if (asset.has("video")) {
                                    video = asset.getJSONObject("video")
                                    break
                                }
                            }
                        }
                        video?.let {
                            // A video without a vasttag is left alone.
                            if (it.has("vasttag")) {
                                val vastTag = it.getString("vasttag")
                                // An existing ClickThrough anywhere in the tag is never replaced,
                                // so a second run adds nothing.
                                if (vastTag.contains("<ClickThrough")) return jsonData
                                // The URL is wrapped in CDATA, so characters such as & need no XML
                                // escaping.
                                val clickThroughTag = "<ClickThrough><![CDATA[$clickThroughUrl]]></ClickThrough>"
                                val updatedVastTag = if (vastTag.contains("</VideoClicks>")) {
                                    // The split is at the first closing tag only. For example,
                                    // "<VideoClicks><ClickTracking/></VideoClicks>" becomes
                                    // "<VideoClicks><ClickTracking/><ClickThrough>…</ClickThrough></VideoClicks>".
                                    val parts = vastTag.split("</VideoClicks>", limit = 2)
                                    if (parts.size < 2) return jsonData
                                    StringBuilder().apply {
                                        append(parts[0])
                                        append(clickThroughTag)
                                        append("</VideoClicks>")
                                        append(parts[1])
                                    }
                                } else {
                                    val videoClicks = "<VideoClicks>$clickThroughTag</VideoClicks>"
                                    // The split is on "<MediaFiles" without the closing bracket,
                                    // so the tag's attributes stay intact in the second part.
                                    if (vastTag.contains("<MediaFiles")) {
                                        val parts = vastTag.split("<MediaFiles", limit = 2)
                                        if (parts.size < 2) return jsonData
                                        StringBuilder().apply {
                                            append(parts[0])
                                            append(videoClicks)
                                            append("<MediaFiles")
                                            append(parts[1])
                                        }
                                    } else {
                                        // The last choice is before the first </Linear>. If that
                                        // tag is missing too, the split gives one part and the
                                        // JSON is returned unchanged.
                                        val parts = vastTag.split("</Linear>", limit = 2)
                                        if (parts.size < 2) return jsonData
                                        StringBuilder().apply {
                                            append(parts[0])
                                            append(videoClicks)
                                            append("</Linear>")
                                            append(parts[1])
                                        }
                                    }
                                }
                                // The video object is nested inside jsonData, so this write
                                // changes the caller's object.
                                it.put("vasttag", updatedVastTag.toString())
                            }
                        }
                    }
                }
        } catch (e: JSONException) {
            // A JSON type error, such as an asset entry that is not an object, is printed, and any
            // earlier edits stay in place.
            e.printStackTrace()
        }
        // The same object is returned whether or not it was changed.
        return jsonData
    }
}
