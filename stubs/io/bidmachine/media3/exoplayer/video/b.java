// Stand-in for BidMachine's bundled copy of media3's video sink: i its listener.
package io.bidmachine.media3.exoplayer.video;

public class b implements VideoSink {
    public VideoSink.Listener i;
}
