package unnamed;

/** The codec whose rendered frames a FrameRenderCallback reports. */
public interface CodecHost {
}
