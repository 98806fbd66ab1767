// Stand-ins for the Appodeal SDK core's memory tracker (obfuscated names a and b, kept): a holds what
// is told of low memory (a), b the component callbacks that tell it.
package com.appodeal.ads.utils.tracker

class a(@JvmField val a: Target) {
    class Target {
        @JvmField var lowMemory = false
    }
}

class b(@JvmField val target: a.Target) : android.content.ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
    }

    override fun onLowMemory() {
        target.lowMemory = true
    }
}
