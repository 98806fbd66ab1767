package unnamed;

/**
 * Media input an extractor reads (media3's ExtractorInput), with the members the project calls.
 * Reads move the read position; peeks move only the peek position, which a read or
 * resetPeekPosition brings back to the read position. End of input gives -1 from read and skip.
 */
public interface ExtractorInput3 {
    long getPosition();

    /** The input's length in bytes, or -1 (C.LENGTH_UNSET) when unknown. */
    long getLength();

    long getPeekPosition();

    int read(byte[] target, int offset, int length);

    void readFully(byte[] target, int offset, int length);

    int skip(int length);

    void skipFully(int length);

    /** Copies length bytes from the peek position into target at offset, moving the peek position on. */
    void peekFully(byte[] target, int offset, int length);

    /**
     * Same as peekFully; with allowEndOfInput, an input that ends before the first byte gives false
     * instead of an EOFException.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void advancePeekPosition(int length);

    void resetPeekPosition();
}
