// Stand-in for BidMachine's bundled copy of media3's DecoderOutputBuffer: its owner takes it back.
package io.bidmachine.media3.decoder;

public abstract class DecoderOutputBuffer {
    public interface Owner {
        void releaseOutputBuffer(DecoderOutputBuffer buffer);
    }
}
