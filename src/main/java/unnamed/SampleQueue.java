package unnamed;

/** The queue a SampleExtractor writes samples to. */
public final class SampleQueue {
    public final int kind;

    public SampleQueue(int kind) {
        this.kind = kind;
    }
}
