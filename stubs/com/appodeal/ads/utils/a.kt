// Stand-in for the Appodeal SDK core's start-up utilities (obfuscated name a, kept): b and d record the
// application context they are given.
package com.appodeal.ads.utils

object a {
    @JvmField var context: android.content.Context? = null

    @JvmStatic
    fun b(context: android.content.Context) {
        this.context = context
    }

    @JvmStatic
    fun d(context: android.content.Context) {
        this.context = context
    }
}
