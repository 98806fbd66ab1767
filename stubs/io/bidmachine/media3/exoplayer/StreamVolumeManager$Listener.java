// Stand-in for BidMachine's bundled copy of media3's StreamVolumeManager.Listener, under the binary
// name the project imports.
package io.bidmachine.media3.exoplayer;

public interface StreamVolumeManager$Listener {
}
