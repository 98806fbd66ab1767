// Stand-in for a Moloco SDK internal (obfuscated name h, kept): the video player, b mutes it or not.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

class h {
    @JvmField var muted = false

    fun b(muted: Boolean) {
        this.muted = muted
    }
}
