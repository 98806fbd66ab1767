/*
 * Holds one redirection record. setDataFromJson builds it from the header-bidding adapter name in
 * the JSON and a tag that tagFinderFun finds in the content. getRedirectionData returns it, and
 * clear drops it.
 */
package p.haeg.adapter

import android.util.Base64
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class RedirectionRouter {

    /**
     * This keeps only content types whose network name contains lowercase admob and whose enum
     * name contains REDIRECTION. Both matches are case-sensitive.
     */
    val allowedTypes : List<ContentType> = ContentType.values().filter { it.networkName.contains("admob", ignoreCase = false) }.filter { it.name.contains("REDIRECTION", ignoreCase = false) }
    private var redirectionData: RedirectionData? = null

    fun getRedirectionData() : RedirectionData? {
        return redirectionData
    }

    fun clear() {
        redirectionData?.clear()
        redirectionData = null
    }

    fun setDataFromJson(rawJson: JSONObject, content: String?, tagFinderFun: (String?) -> (String?) ) {

        this.redirectionData = RedirectionData(
            hbAdapterName = extractHbAdapterName(rawJson) ,
            redirectedTagName = tagFinderFun(content)
        )
    }

    fun isAllowedType( unityContentType: ContentType) = allowedTypes.contains(unityContentType)

    /**
     * It returns dspid from the Base64 JSON in hbMeta only when isHB is true and dspid is not
     * blank. Otherwise, including a missing hbMeta or a null from runSafely, the result is an
     * empty string.
     */
    fun extractHbAdapterName(outerJson: JSONObject): String {
        return JsonFieldReader.runSafely {
            val base64 = JsonFieldReader.read(outerJson, "hbMeta") as String? ?: return@runSafely null
            val decoded = String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8)
            val json = JSONObject(decoded)
            val isHB = json.optBoolean("isHB")
            val dspid = json.optString("dspid")
            if (isHB && dspid.isNotBlank()) dspid else ""

        } ?: ""
    }
}
