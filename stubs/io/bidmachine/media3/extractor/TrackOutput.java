// Stand-in for BidMachine's bundled copy of media3's TrackOutput (only passed on by the project).
package io.bidmachine.media3.extractor;

public interface TrackOutput {
}
