// Stand-ins for the Moloco SDK's banner, native ad and ad errors.
package com.moloco.sdk.publisher

class Banner(val adUnitId: String)

class NativeAd(val adUnitId: String, val assets: Assets? = null) {
    /** The texts and image links the ad was loaded with. */
    class Assets(
        val title: String?,
        val description: String?,
        val sponsorText: String?,
        val callToActionText: String?,
        val rating: Float?,
        val iconUri: android.net.Uri?,
        val mainImageUri: android.net.Uri?,
    )
}

sealed class MolocoAdError(val description: String, val adUnitId: String = "") {
    override fun toString(): String = description

    class AdCreateError(description: String) : MolocoAdError(description)
}
