// Stand-in for Nimbus's NimbusResponse: the response of a Nimbus auction that an in-app bidding
// source hands over: its auction id, the network that won and the ad's markup.
package com.adsbynimbus.request;

public class NimbusResponse {
    private final String auctionId;
    private final String network;
    private final String markup;
    /** The winning bid, as Nimbus's response carries it. */
    public final Bid bid;

    public static class Bid {
        public final String auction_id;

        public Bid(String auctionId) {
            this.auction_id = auctionId;
        }
    }

    public NimbusResponse() {
        this(null, null, null);
    }

    public NimbusResponse(String auctionId, String network, String markup) {
        this.auctionId = auctionId;
        this.network = network;
        this.markup = markup;
        this.bid = new Bid(auctionId);
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getNetwork() {
        return network;
    }

    public String getMarkup() {
        return markup;
    }
}
