// Stand-in for Prebid Mobile's BidResponse: the bids of one response text (OpenRTB "seatbid"
// arrays); the winning bid is the one with the highest price.
package org.prebid.mobile.rendering.bidding.data.bid;

import org.json.JSONArray;
import org.json.JSONObject;
import org.prebid.mobile.configuration.AdUnitConfiguration;

public class BidResponse {
    private final AdUnitConfiguration adUnitConfiguration;
    private Bid winningBid;

    public BidResponse(String responseString, AdUnitConfiguration adUnitConfiguration) {
        this.adUnitConfiguration = adUnitConfiguration;
        try {
            JSONArray seatBids = new JSONObject(responseString).optJSONArray("seatbid");
            for (int i = 0; seatBids != null && i < seatBids.length(); i++) {
                JSONArray bids = seatBids.getJSONObject(i).optJSONArray("bid");
                for (int j = 0; bids != null && j < bids.length(); j++) {
                    Bid bid = new Bid(bids.getJSONObject(j));
                    if (winningBid == null || bid.getPrice() > winningBid.getPrice()) {
                        winningBid = bid;
                    }
                }
            }
        } catch (Exception e) {
            // A malformed response drops any bid already read; unlike the library's BidResponse,
            // this stub keeps no parse error to read.
            winningBid = null;
        }
    }

    public Bid getWinningBid() {
        return winningBid;
    }

    public AdUnitConfiguration getAdUnitConfiguration() {
        return adUnitConfiguration;
    }
}
