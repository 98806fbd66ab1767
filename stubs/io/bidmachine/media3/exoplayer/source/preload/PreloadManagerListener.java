// Stand-in for BidMachine's media3 copy's preload listener (a type only).
package io.bidmachine.media3.exoplayer.source.preload;

public interface PreloadManagerListener {
}
