// Stand-in for an Appodeal SDK core internal (obfuscated name a, kept): the reflection helper.
package com.appodeal.ads.utils.reflection

class a {
    companion object {
        /** Clears what reflection found. */
        @JvmStatic
        fun f() {
        }
    }
}
