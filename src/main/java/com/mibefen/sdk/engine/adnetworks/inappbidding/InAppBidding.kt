package com.mibefen.sdk.engine.adnetworks.inappbidding

/** An in-app bidding source whose bids the SDK inspects along with the ad. */
interface InAppBidding
