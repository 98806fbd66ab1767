package unnamed;

/** Seeks by searching for timestamps in the stream (SampleExtractor). */
public interface TimestampSeeker {
}
