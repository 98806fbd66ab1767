package unnamed;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

/** A decoded frame's output buffer. */
public class FrameBuffer extends DecoderOutputBuffer {
}
