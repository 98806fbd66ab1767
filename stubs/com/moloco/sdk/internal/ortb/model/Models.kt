// Stand-ins for Moloco SDK bid-response model classes (obfuscated names kept): plain value holders.
package com.moloco.sdk.internal.ortb.model

class j0(@JvmField val a: Any?, @JvmField val b: List<j0>?)

class b0

class d0(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val f: Part?, @JvmField val g: Part?, @JvmField val h: Style?, @JvmField val i: Part?
) {
    class Part(
        @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: j0?, @JvmField val d: Any? = null,
        @JvmField val e: j0? = null, @JvmField val f: Any? = null, @JvmField val g: Any? = null
    )

    class Style(@JvmField val a: Any?, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: Int?, @JvmField val e: Int?)
}

/** A loaded bid: b the network name, e the revenue, d its extension with the win notice (d.d). */
class s(@JvmField val b: String?, @JvmField val e: Float?, @JvmField val d: Ext?) {
    class Ext(@JvmField val d: String?)
}

/** A load error of the bid response. */
class b(val description: String)
