// Stand-in for a Moloco SDK internal (obfuscated name r0, kept): the listener of an ad's player,
// told whether the ad is (a) ready to skip or shown with a value, skipped (b) and completed (c).
package com.moloco.sdk.internal.publisher

interface r0 {
    fun a(value: Boolean)

    fun a(value: Any?)

    fun b()

    fun c()
}
