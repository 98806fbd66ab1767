// Stand-ins for Moloco SDK internals (obfuscated names kept): d is a button's data (its type a,
// position b and size c, in dp), g a position and h a size.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d(@JvmField val a: c, @JvmField val b: g, @JvmField val c: h)

data class g(@JvmField val a: Float, @JvmField val b: Float)

data class h(@JvmField val a: Float, @JvmField val b: Float)
