// Stand-in for BidMachine's bundled copy of media3's MediaLoadData (only passed on by the project).
package io.bidmachine.media3.exoplayer.source;

public final class MediaLoadData {
}
