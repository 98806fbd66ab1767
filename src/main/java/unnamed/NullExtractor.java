package unnamed;

/**
 * The extractor of a format that is not supported: it recognises no stream, and a read ends the
 * input at once.
 */
public final class NullExtractor implements Extractor2 {
    @Override
    public boolean sniff(ExtractorInput3 input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput2 output) {
    }

    @Override
    public int read(ExtractorInput3 input, PositionHolder seekPosition) {
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
