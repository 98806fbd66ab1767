// Stand-in for BidMachine's bundled copy of media3's AdPlaybackState (a type only).
package io.bidmachine.media3.common;

public final class AdPlaybackState {
}
