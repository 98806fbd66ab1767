package unnamed;

/**
 * A timestamp with a label.
 */
public final class LabeledTimestamp {
    public final String label;
    public final long timestamp;

    /**
     * Values are stored as given; the label may be null and the timestamp is not checked.
     */
    public LabeledTimestamp(String str, long j) {
        this.label = str;
        this.timestamp = j;
    }
}
