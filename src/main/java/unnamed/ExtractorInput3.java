package unnamed;

/**
 * Media input an extractor reads (media3's ExtractorInput), with the members the project calls.
 */
public interface ExtractorInput3 {
    long getPosition();

    /** The input's length in bytes, or -1 (C.LENGTH_UNSET) when unknown. */
    long getLength();

    /** Copies length bytes from the peek position into target at offset, moving the peek position on. */
    void peekFully(byte[] target, int offset, int length);
}
