// Stand-ins for Moloco SDK metrics internals (obfuscated names kept): d is a counter event with
// its tags (a adds one).
package com.moloco.sdk.acm

class d(@JvmField val name: String) {
    val tags = LinkedHashMap<String, String>()

    fun a(key: String, value: String): d = apply { tags[key] = value }
}
