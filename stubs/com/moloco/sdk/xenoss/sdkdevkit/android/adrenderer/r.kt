// Stand-in for a Moloco SDK internal (obfuscated name r, kept): the VAST ad's options, which the
// code passes to the VAST activity as extras.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class r(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean?,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val i: Inline?,
    @JvmField val j: AutoInline?
) {
    /** What the ad shows with (h). */
    @JvmField var h: Any? = null

    class Inline(@JvmField val a: Boolean, @JvmField val b: String?)

    class AutoInline(@JvmField val a: Boolean, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: Boolean?)
}
