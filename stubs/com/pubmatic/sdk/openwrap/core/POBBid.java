// Stand-in for PubMatic OpenWrap's POBBid: one partner's bid with its creative.
package com.pubmatic.sdk.openwrap.core;

/**
 * Keeps one partner's bid as it was built (price, creative id, video flag and renderable content);
 * the getters return those values unchanged.
 */
public class POBBid {
    private final String partnerName;
    private final double price;
    private final String creativeId;
    private final boolean video;
    private final String renderableContent;

    public POBBid(String partnerName, double price, String creativeId, boolean video, String renderableContent) {
        this.partnerName = partnerName;
        this.price = price;
        this.creativeId = creativeId;
        this.video = video;
        this.renderableContent = renderableContent;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public double getPrice() {
        return price;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isVideo() {
        return video;
    }

    public String getRenderableContent() {
        return renderableContent;
    }
}
