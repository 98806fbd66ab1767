// Stand-in for BidMachine's bundled copy of media3's BitmapFactoryImageDecoder: the output buffers
// handed back to it.
package io.bidmachine.media3.exoplayer.image;

import java.util.ArrayDeque;

public class BitmapFactoryImageDecoder {
    public final ArrayDeque<ImageOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(ImageOutputBuffer outputBuffer) {
        availableOutputBuffers.add(outputBuffer);
    }
}
