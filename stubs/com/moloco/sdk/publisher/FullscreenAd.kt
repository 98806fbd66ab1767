// Stand-in for the Moloco SDK's full-screen (interstitial or rewarded) ad: it holds the bid
// response it was loaded with; nothing is rendered.
package com.moloco.sdk.publisher

open class FullscreenAd(private val bidResponse: String?)
