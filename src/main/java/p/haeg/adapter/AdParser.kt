/*
 * Turns a JSON creative into an ExtractionResult. It follows the config's path and index to one
 * object, takes its id, then scans that object's entry array for a Base64-encoded VAST string. It
 * reports VAST when one is found and the whole payload as JSON otherwise.
 */
package p.haeg.adapter

import android.util.Base64
import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject
import java.nio.charset.StandardCharsets

interface AdParser {

    fun parseCreative(data: String, cfg: AdParseConfig): ExtractionResult {
        return try {
            var type = AdDataType.UNKNOWN
            // Both config values have the form "first:second"
            val (registry, pairReg) = cfg.cidConfig.reg?.split(":")?.let { it[0] to it[1] } ?: ("" to "")
            // A null value gives two empty strings, while a value without a colon makes it[1]
            // throw and the outer catch returns an empty result; for example, "a:b" gives "a" and
            // "b".
            val (rawCidRawType, pairRawCidRawType) = cfg.cidConfig.rawCidRawData?.split(":")?.let { it[0] to it[1] } ?: ("" to "")
            val translator = JSONObject(data)
            val iterator = translator.optJSONObject(cfg.data.reg)?.optJSONArray(cfg.data.key)?.optJSONObject(cfg.data.ml.toInt())
            val id = iterator?.optString("id") ?: ""
            var vastData: String? = null
            var json: JSONObject? = null
            val jsonArray = iterator?.optJSONArray(cfg.data.rawCidRawData)
            if (iterator != null && jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    try {
                        val jObject = jsonArray.optJSONObject(i)
                        // Only entries whose type field equals the registry half are read, through
                        // the path named by the two second halves.
                        if (jObject != null && jObject.optString(rawCidRawType) == registry) {
                            val encodedVast = jObject.optJSONObject(pairRawCidRawType)?.optJSONObject(pairReg)?.optString(cfg.cidConfig.key)
                            if (encodedVast.isNullOrBlank()) {
                                jObject.optJSONObject(pairRawCidRawType)?.optJSONObject(pairReg)?.optString(cfg.cidConfig.key)
                            }
                            // Text that is not valid Base64 is kept as it is.
                            vastData = try {
                                Base64.decode(encodedVast, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                            } catch (ie: IllegalArgumentException) {
                                encodedVast
                            }
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                    // This runs after each entry, so the last entry decides the type; an empty or
                    // missing array leaves the type UNKNOWN and json null.
                    if (vastData == null) {
                        type = AdDataType.JSON
                        json = JSONObject(data)
                    } else {
                        type = AdDataType.VAST
                    }
                }
            }
            ExtractionResult(json, null, vastData, adDataType = type, creativeID = id)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            ExtractionResult(null)
        }
    }
}
