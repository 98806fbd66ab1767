// Stand-ins for Appodeal SDK core utilities: Version compares dotted version numbers, g is a
// comparable value (obfuscated name kept), Log writes to android.util.Log.
package com.appodeal.ads.utils

class Version(val value: String) : Comparable<Version> {
    override fun compareTo(other: Version): Int {
        val a = value.split('.').map { it.toIntOrNull() ?: 0 }
        val b = other.value.split('.').map { it.toIntOrNull() ?: 0 }
        for (index in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(index) { 0 } - b.getOrElse(index) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}

class g(val value: Long) {
    fun a(other: g): Int = value.compareTo(other.value)
}

object Log {
    @JvmStatic
    fun log(error: Throwable) { android.util.Log.w("Appodeal", error) }

    @JvmStatic
    fun debug(tag: String, event: String, message: String) { android.util.Log.d("Appodeal", "[$tag] $event: $message") }

    @JvmStatic
    fun a(tag: String, event: String, message: String): Any {
        log(tag, event, message)
        return Unit
    }

    @JvmStatic
    fun log(tag: String, event: String) { android.util.Log.d("Appodeal", "[$tag] $event") }

    @JvmStatic
    fun log(tag: String, event: String, message: String) { android.util.Log.d("Appodeal", "[$tag] $event: $message") }
}
