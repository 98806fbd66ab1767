/*
 * Holds what was extracted from an ad: its JSON, tag, VAST markup, media type, data type and
 * creative ID, each optional or defaulting to UNKNOWN. equals and hashCode use all six fields, so
 * two results are equal only when every field matches.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

class ExtractionResult(
    val json: JSONObject? = null,
    val tag: String? = null,
    val vast: String? = null,
    val adMediaType: AdMediaType = AdMediaType.UNKNOWN,
    val adDataType: AdDataType = AdDataType.UNKNOWN,
    val creativeID: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtractionResult) return false

        if (json != other.json) return false
        if (tag != other.tag) return false
        if (vast != other.vast) return false
        if (adMediaType != other.adMediaType) return false
        if (adDataType != other.adDataType) return false
        if (creativeID != other.creativeID) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two results whose nulls line up hash alike, which keeps hashCode
        // consistent with equals.
        var result = json?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (vast?.hashCode() ?: 0)
        result = 31 * result + adMediaType.hashCode()
        result = 31 * result + adDataType.hashCode()
        result = 31 * result + (creativeID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "YandexExtractionResult(json=$json, tag=$tag, vast=$vast, adMediaType=$adMediaType, adDataType=$adDataType, creativeID=${creativeID})"
    }
}
