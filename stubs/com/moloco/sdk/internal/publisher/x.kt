// Stand-in for a Moloco SDK internal (obfuscated name x, kept): an ad loader built from its parts;
// k0 tells that an ad was loaded, Y is its ad unit id and m0 the loaded bid, read through a(x, bid).
package com.moloco.sdk.internal.publisher

class x(
    val lifecycleService: unnamed.s20?,
    val init: Function1<Any?, Unit>?,
    val adUnitId: String,
    val onSuccess: Function1<Any?, Unit>?,
    val ortb: com.moloco.sdk.internal.ortb.a,
    val reflection: com.appodeal.ads.utils.reflection.a,
    val adFormatType: com.moloco.sdk.publisher.AdFormatType,
    val webViewChecker: com.moloco.sdk.internal.services.j,
    val recorder: com.moloco.sdk.acm.recorder.c?
) {
    @JvmField var k0: Boolean = false
    @JvmField val Y: String = adUnitId
    @JvmField var m0: com.moloco.sdk.internal.ortb.model.s? = null

    companion object {
        @JvmStatic
        fun a(loader: x, bid: com.moloco.sdk.internal.ortb.model.s?): com.moloco.sdk.internal.ortb.model.s? = bid
    }
}
