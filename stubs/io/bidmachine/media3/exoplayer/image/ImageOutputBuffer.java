// Stand-in for BidMachine's bundled copy of media3's ImageOutputBuffer.
package io.bidmachine.media3.exoplayer.image;

public abstract class ImageOutputBuffer {
    public abstract void release();
}
