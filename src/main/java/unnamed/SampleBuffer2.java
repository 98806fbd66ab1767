package unnamed;

/** The buffer of sample bytes a SampleExtractor reads into. */
public final class SampleBuffer2 extends ParsableByteArray2 {
    /** The flag is not used. */
    public SampleBuffer2(int capacity, boolean unused) {
        super(capacity);
    }
}
