// Stand-in for an internal class of BidMachine's media3 ads source (obfuscated name a, kept): the
// prepare-complete listener of one ad period.
package io.bidmachine.media3.exoplayer.source.ads;

public final class a {
    public AdsMediaSource b;
}
