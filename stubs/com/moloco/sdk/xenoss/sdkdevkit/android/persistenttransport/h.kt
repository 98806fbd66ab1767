// Stand-in for a Moloco SDK persistent-transport header block (obfuscated name h, kept): it adds
// its value to a request's headers (kind 0: the authorization header).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

class h(@JvmField val value: String, @JvmField val kind: Int) : (MutableMap<String, String>) -> Unit {
    override fun invoke(headers: MutableMap<String, String>) {
        headers["Authorization"] = value
    }
}
