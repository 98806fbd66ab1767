// Stand-in for a Moloco SDK internal (obfuscated name h, kept): a companion ad's part of the VAST
// renderer; g hides it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class h {
    @Volatile var hidden = false

    fun g() {
        hidden = true
    }
}
