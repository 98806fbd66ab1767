// Stand-in for an internal class of BidMachine's media3 ads source (obfuscated name b, kept): the
// ads loader's listener, stopped (b) or passing states on to its source (c).
package io.bidmachine.media3.exoplayer.source.ads;

public final class b {
    public boolean b;
    public AdsMediaSource c;
}
