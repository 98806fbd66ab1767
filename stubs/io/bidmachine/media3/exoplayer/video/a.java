// Stand-in for BidMachine's bundled copy of media3's video-size listener: b the sink it reports for.
package io.bidmachine.media3.exoplayer.video;

public class a {
    public final b b;

    public a(b sink) {
        this.b = sink;
    }
}
