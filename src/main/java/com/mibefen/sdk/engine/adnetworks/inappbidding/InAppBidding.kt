package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.adformat.AdFormat

/** An in-app bidding source whose bids the SDK inspects along with the ad. */
interface InAppBidding {
    /** The Amazon bid object for the mediation's ad unit of this format, if this source has one. */
    fun getAmazonObject(adFormat: AdFormat, mediationAdUnitId: String): Any?

    fun getNimbusObject(adFormat: AdFormat, mediationAdUnitId: String): Any?

    fun getPrebidObject(adFormat: AdFormat, mediationAdUnitId: String): Any?
}
