// Stand-in for BidMachine's bundled copy of media3's DashMediaSource: the manifest loader and the
// fatal manifest error its error thrower reads.
package io.bidmachine.media3.exoplayer.dash;

import io.bidmachine.media3.exoplayer.upstream.Loader;

import java.io.IOException;

public class DashMediaSource {
    public final Loader loader = new Loader();
    public IOException manifestFatalError;
}
