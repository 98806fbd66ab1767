// Stand-in for the Appodeal SDK core's segments (obfuscated name d, kept): b() picks no segment.
package com.appodeal.ads.segments

object d {
    @JvmField var current: Any? = null

    @JvmStatic
    fun b() {
        current = null
    }
}
