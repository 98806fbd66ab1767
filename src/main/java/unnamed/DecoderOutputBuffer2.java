/*
 * Image output buffer tied to one BitmapFactoryImageDecoder; releasing it hands the buffer back to
 * that decoder's releaseOutputBuffer.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder;
import io.bidmachine.media3.exoplayer.image.ImageOutputBuffer;

public final class DecoderOutputBuffer2 extends ImageOutputBuffer {
    public final BitmapFactoryImageDecoder decoder;

    public DecoderOutputBuffer2(BitmapFactoryImageDecoder bitmapFactoryImageDecoder) {
        this.decoder = bitmapFactoryImageDecoder;
    }

    @Override
    public final void release() {
        this.decoder.releaseOutputBuffer(this);
    }
}
