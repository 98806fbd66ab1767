// Stand-in for BidMachine's bundled copy of media3's RendererCapabilities: what a renderer can
// play. Only the type is used.
package io.bidmachine.media3.exoplayer;

public interface RendererCapabilities {
}
