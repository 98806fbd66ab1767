/*
 * Reads an optional "banner" object and its "obj" and "wv" children from the given JSON, and an
 * "md" integer from each child. Each value is parsed lazily, once, on first access.
 */
package p.haeg.adapter

import org.json.JSONObject

internal class BannerJsonConfig(json: JSONObject?) {

    private val bannerLazy: Lazy<JSONObject?> =
        lazy { json?.optJSONObject("banner") }

    private val objLazy: Lazy<JSONObject?> =
        lazy { getBanner()?.optJSONObject("obj") }

    private val wvLazy: Lazy<JSONObject?> =
        lazy { getBanner()?.optJSONObject("wv") }

    /**
     * Falls back to 1 when "obj" or its "md" key is absent; the "wv" value below falls back to 2
     * in the same way.
     */
    private val objMdLazy: Lazy<Int> =
        lazy { getObj()?.optInt("md", 1) ?: 1 }

    private val wvMdLazy: Lazy<Int> =
        lazy { getWv()?.optInt("md", 2) ?: 2 }

    fun getObjMd() = objMdLazy.value

    fun getWvMd() = wvMdLazy.value

    fun getObj() = objLazy.value

    fun getWv() = wvLazy.value

    fun getBanner() = bannerLazy.value

    companion object
}
