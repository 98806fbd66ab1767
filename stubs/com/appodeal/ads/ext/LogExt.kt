// Stand-in for the Appodeal SDK core's internal log: writes a message under its tag to
// android.util.Log.
@file:JvmName("LogExtKt")
package com.appodeal.ads.ext

fun logInternal(tag: String = "Appodeal", message: String) {
    android.util.Log.d("Appodeal", "[$tag] $message")
}
