// Stand-in for a block of the Appodeal Bidon adapter (obfuscated name b, kept): fills a JSONObject
// with an auction's fields.
package com.appodeal.ads.adapters.bidon.ext

import org.bidon.sdk.ads.AuctionInfo
import org.json.JSONObject

class b(private val auctionInfo: AuctionInfo, private val kind: Int) : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("auction_id", auctionInfo.auctionId)
    }
}
