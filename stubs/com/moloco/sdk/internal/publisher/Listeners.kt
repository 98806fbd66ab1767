// Stand-ins for Moloco SDK internals (obfuscated names y and a1, kept): y is told of a loaded ad
// (c) and of a request's result (a); a1 is an ad loader that is one.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface y {
    fun c(ad: MolocoAd, winNotice: String?)

    fun a(result: com.moloco.sdk.internal.s, error: com.moloco.sdk.internal.ortb.model.b?)
}

interface a1 : y
