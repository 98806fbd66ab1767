// Stand-in for the Appodeal SDK core's regulator (obfuscated name o, kept): the context holder (a)
// and the shared regulator (b).
package com.appodeal.ads.regulator

class o(@JvmField val a: ContextHolder, @JvmField val b: Lazy<com.appodeal.ads.regulator.shared.SharedRegulator>) {
    class ContextHolder(@JvmField val a: android.content.Context)
}
