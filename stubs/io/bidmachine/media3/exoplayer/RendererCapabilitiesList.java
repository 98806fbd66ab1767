// Stand-in for BidMachine's bundled copy of media3's RendererCapabilitiesList.
package io.bidmachine.media3.exoplayer;

public interface RendererCapabilitiesList {
    RendererCapabilities[] getRendererCapabilities();

    void release();

    int size();
}
