// Stand-ins for Moloco SDK internals (obfuscated names kept): b.a lazily holds one a.
package com.moloco.sdk.internal.ortb

class a

object b {
    @JvmField val a: Lazy<a> = lazy { a() }
}
