// Stand-in for a Moloco SDK internal (obfuscated name b, kept): a decoration of the VAST renderer
// (its close or skip control); g hides it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

class b {
    @Volatile var hidden = false

    fun g() {
        hidden = true
    }
}
