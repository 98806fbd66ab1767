// Stand-ins for Moloco SDK internals (obfuscated names kept): w is an MRAID ad's viewability (a
// whether it is visible, b its placement y).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

data class w(@JvmField val a: Boolean, @JvmField val b: y)

class y
