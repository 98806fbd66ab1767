// Stand-in for a Moloco SDK media stream listener (obfuscated name b, kept): told of a stream's fetch result.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

fun interface b {
    fun a(name: String, result: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k)
}
