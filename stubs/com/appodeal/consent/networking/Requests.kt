// Stand-ins for Appodeal consent networking internals (obfuscated names kept): a is a consent file
// request (client f, method e, URL a, body parts b, file c it is saved to), g the block that puts
// the body's extras into a JSON object, i the answer read from the consent server's headers.
package com.appodeal.consent.networking

import com.appodeal.ads.network.HttpClient
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.PrivacyOptionsRequirementStatus
import org.json.JSONObject

class a(
    @JvmField val a: String,
    @JvmField val b: Body,
    @JvmField val c: java.io.File,
    @JvmField val e: HttpClient.Method,
) {
    @JvmField val f = HttpClient.File

    class Body(private val extras: Map<String, Any?>) {
        fun a(): Map<String, Any?> = extras
    }
}

class g(private val extras: Map<String, Any?>, private val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        for ((key, value) in extras) {
            json.put(key, value)
        }
    }
}

data class i(
    val status: ConsentStatus,
    val cmpType: CmpType,
    val isUpdate: Boolean,
    val privacyOptionsStatus: PrivacyOptionsRequirementStatus,
)
