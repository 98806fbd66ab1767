// Stand-ins for the Appodeal SDK core's session records (obfuscated names a, b and c, kept): the
// data of an impression (a), of a session (b: its id b, start times c and d, uptimes e and f) and
// a session update (c: the impression a, the session b and the app's session count c).
package com.appodeal.ads.utils.session

class a

class b(
    @JvmField val b: String = "",
    @JvmField val c: Long = 0L,
    @JvmField val d: Long = 0L,
    @JvmField val e: Long = 0L,
    @JvmField val f: Long = 0L,
)

class c(@JvmField val a: a, @JvmField val b: b, @JvmField val c: Any?)
