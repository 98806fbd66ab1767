/*
 * Pulls one ad's display fields out of a JSON ad response, using key names from an AdConfig2, and
 * returns them in an ExtractionResult. The response is walked from its root through the dataConfig
 * keys to one ad object, and that object's asset array is scanned. Each asset's type key is
 * matched against configured names to fill the title, description, image and video fields of a
 * fresh JSONObject, with colon-separated pairs in the configs naming the inner keys. A found video
 * value is Base64-decoded when possible and switches the result to VAST, and any exception yields
 * an ExtractionResult holding only null.
 */
package p.haeg.adapter

import android.util.Base64
import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

internal interface AdDataParserContract {
    fun parseAdData(
        data: String,
        cfg: AdConfig2
    ): ExtractionResult {
        // Most lookups below use opt* calls that return null or empty on a missing key, but JSON
        // parsing, getString and the colon splits can throw, and every such failure lands in the
        // catch below.
        try {
            val returnJsonObject = JSONObject()
            val dataCfg = cfg.dataConfig
            val rootJson = JSONObject(data)
            val regJson = rootJson.optJSONObject(dataCfg.reg)
            var rootJsonArray = regJson?.optJSONArray(dataCfg.key)
            // optJSONObject gives null for an out-of-range index or a non-object entry, and every
            // later read of selectedAdObject then yields null or an empty id.
            var selectedAdObject =
                rootJsonArray?.optJSONObject(dataCfg.ml.toInt())


            val creativeId = selectedAdObject?.optString("id") ?: ""
            val creativeConfig = cfg.creativeConfig
            var creativeIdWrapper = creativeConfig.key
            var creativeIdWrapperOb = creativeConfig.reg
            var imageRoot: String = ""
            var imageInnerKey: String = ""

            // Splits on every colon and keeps the first two parts, so "a:b" gives "a" and "b" and
            // "a:b:c" drops "c"; a value with no colon makes parts[1] throw, which ends the whole
            // parse in the catch.
            creativeConfig.rawCidRawData?.let { rawData ->
                val parts = rawData.split(":")
                imageRoot = parts[0]
                imageInnerKey = parts[1]
            }

            val creativeTypeConfig = cfg.creativeTypeConfig
            var assetsWrapper = creativeTypeConfig.key
            var assetsWrapperOb = creativeTypeConfig.reg
            var assetslong = ""
            var media = ""
            var videoUrl: String? = null
            creativeTypeConfig.rawCidRawData?.let { rawData ->
                val parts = rawData.split(":")
                assetslong = parts[0]
                media = parts[1]
            }



            selectedAdObject?.let { selectedAdObjectJO ->
                var selectedAdObjectJOArray =
                    selectedAdObjectJO.optJSONArray(dataCfg.rawCidRawData)
                selectedAdObjectJOArray?.let { selectedAdObjectJOArrayJA ->
                    for (i in 0 until selectedAdObjectJOArrayJA.length()) {
                        val item = selectedAdObjectJOArrayJA.optJSONObject(i) ?: continue
                        val assetKey = item.optString(assetslong)

                        // Branches are tried in order, so when two configured names are equal only
                        // the first matching branch runs for that asset.
                        when (assetKey) {
                            assetsWrapper -> {
                                // getString throws when the media key is missing, which discards
                                // everything gathered so far instead of skipping this asset.
                                returnJsonObject.put(
                                    assetsWrapper,
                                    item.getString(media)
                                )
                            }

                            assetsWrapperOb -> {
                                returnJsonObject.put(
                                    "description",
                                    item.getString(media)
                                )
                            }

                            imageRoot -> {
                                val imageObj: JSONObject? =
                                    item.optJSONObject(media)
                                // org.json drops a key that is put with a null value, so "image"
                                // is absent when either nested object is missing.
                                returnJsonObject.put(
                                    "image",
                                    imageObj?.optJSONObject(imageInnerKey)?.optString(
                                        creativeIdWrapper
                                    )
                                )

                                val videoObj: JSONObject? =
                                    item.optJSONObject(media)
                                videoUrl =
                                    videoObj?.optJSONObject("video")?.optString(
                                        creativeTypeConfig
                                            .key
                                    )

                                if (videoUrl.isNullOrBlank()) {
                                    videoObj?.optJSONObject("video")
                                        ?.optString(
                                            creativeTypeConfig
                                                .key
                                        )
                                }

                                var encodedVast = videoUrl
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, and videoUrl then keeps the value as read.
                                if (encodedVast != null) try {
                                    val decodedBytes =
                                        Base64.decode(encodedVast, Base64.DEFAULT)
                                    videoUrl = String(decodedBytes, Charsets.UTF_8)
                                } catch (e: IllegalArgumentException) {
                                    // Not a valid Base64 string — keep original
                                }
                            }
                        }
                    }
                }
            }


            val landingPageReference = selectedAdObject?.optJSONObject(creativeIdWrapperOb)
            returnJsonObject.put(
                "landing_page",
                landingPageReference?.optString(
                    creativeIdWrapper
                )
            )

            val type = CreativeType2.NORMAL
            // Only a non-blank video value, decoded or not, marks the result as VAST; each asset
            // that matches imageRoot overwrites videoUrl, so the last such asset in the array
            // decides.
            val videoType = if (!videoUrl.isNullOrBlank()) {
                AdDataType.VAST
            } else {
                AdDataType.JSON
            }

            return ExtractionResult(
                returnJsonObject,
                null,
                videoUrl,
                type,
                adDataType = videoType,
                creativeID = creativeId
            )
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        return ExtractionResult(
            null
        )
    }
}
