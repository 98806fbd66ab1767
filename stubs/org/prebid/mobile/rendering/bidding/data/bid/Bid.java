// Stand-in for Prebid Mobile's Bid: one bid of a response, read from its JSON.
package org.prebid.mobile.rendering.bidding.data.bid;

import org.json.JSONObject;

public class Bid {
    private final String adm;
    private final String crid;
    private final double price;

    public Bid(JSONObject json) {
        adm = json.optString("adm");
        crid = json.optString("crid");
        price = json.optDouble("price", 0);
    }

    public String getAdm() {
        return adm;
    }

    public String getCrid() {
        return crid;
    }

    public double getPrice() {
        return price;
    }
}
