package unnamed;

/** A decoder that takes its output buffers back once they are used. */
public interface FrameDecoder {
    void releaseOutputBuffer(FrameBuffer buffer);
}
