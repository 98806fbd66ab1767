package unnamed;

/** A started MediaCodec as the player uses it. */
public interface CodecAdapter {
}
