// Stand-in for an Appodeal SDK holder (obfuscated name a, kept): it holds one value, Y, and keeps
// the last value A is handed.
package com.appodeal.ads.adapters.bidon.interstitial

class a(@JvmField val Y: Any?) {
    @JvmField var last: Any? = null

    /** Loads the SDK configuration: with no config server, a failure (a raw result). */
    fun n(continuation: kotlin.coroutines.Continuation<*>): Any? =
        unnamed.Results.createFailure(IllegalStateException("No configuration server"))

    fun A(value: Any?) {
        last = value
    }
}
