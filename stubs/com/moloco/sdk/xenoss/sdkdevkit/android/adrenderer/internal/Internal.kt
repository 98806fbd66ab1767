// Stand-ins for Moloco SDK ad-renderer internals (obfuscated names kept): g0.a is the hex digit
// table; l0, m0, n0, o0 and q0 are plain value holders of a rendering template.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

object g0 {
    @JvmField val a: CharArray = "0123456789abcdef".toCharArray()
}

class n0(val a: Any?, val b: List<Any?>)

class o0(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: n0?, val f: Any?, val g: Any?)

class m0(val a: Any?, val b: Any?, val c: n0?)

class q0(val a: Any?, val b: String, val c: String, val d: Int, val e: Int)

class l0(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?, val g: o0?, val h: m0?, val i: q0?)
