// Stand-in for PubMatic OpenWrap's POBBidEvent: the event that carries the winning bid.
package com.pubmatic.sdk.openwrap.core;

public interface POBBidEvent {
    POBBid getBid();
}
