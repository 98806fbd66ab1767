// Stand-in for BidMachine's IAB cache control.
package io.bidmachine.iab;

public enum CacheControl {
    FullLoad,
    PartialLoad,
    Stream
}
