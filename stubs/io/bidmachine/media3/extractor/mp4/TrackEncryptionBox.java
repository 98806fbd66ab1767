// Stand-in for BidMachine's bundled copy of media3's TrackEncryptionBox (only held by the project).
package io.bidmachine.media3.extractor.mp4;

public final class TrackEncryptionBox {
}
