// Stand-ins for the Moloco SDK's banner, native ad and ad errors.
package com.moloco.sdk.publisher

class Banner(val adUnitId: String)

class NativeAd(val adUnitId: String)

sealed class MolocoAdError(val description: String) {
    class AdCreateError(description: String) : MolocoAdError(description)
}
