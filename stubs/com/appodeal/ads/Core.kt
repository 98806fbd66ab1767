// Stand-ins for Appodeal SDK core internals (obfuscated names kept): g6 is an ad request (G the
// request it follows, l its ad type, j() its impression id, j the main id), x0 an ad unit (e:
// precache), s0 a block that fills a JSONObject with a Bidon ad's fields; DeviceInfo and SdkInfo are
// value holders of a consent request.
package com.appodeal.ads

import org.bidon.sdk.ads.Ad
import org.json.JSONObject

open class g6(@JvmField val G: g6?, private val adType: Any, private val impressionId: String, @JvmField val j: String?) {
    /** Whether the waterfall's ad was shown (w) or its show was started (x); s is its result. */
    @JvmField var w: Boolean = false
    @JvmField var x: Boolean = false
    @JvmField var s: Any? = null

    /** The ad object the request loaded. */
    @JvmField var r: AdObject? = null

    fun l(): Any = adType
    fun j(): String = impressionId
}

class x0(@JvmField val e: Boolean)

class s0(private val ad: Ad, private val kind: Int) : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("network", ad.networkName)
        json.put("price", ad.price)
    }
}

data class DeviceInfo(val type: String, val locale: String, val theme: String)

data class SdkInfo(val type: Int, val sdk: String, val version: String)
