package unnamed;

/**
 * Where LengthPrefixedDataSource puts the metadata blocks it finds: as samples of output, timed
 * at baseTimeUs for the first one and at the latest queued sample time after that.
 */
public final class MetadataSink {
    public final SampleOutput output;
    public final TimeSource timeSource;
    public final long baseTimeUs;
    public boolean started;

    public MetadataSink(SampleOutput output, TimeSource timeSource, long baseTimeUs) {
        this.output = output;
        this.timeSource = timeSource;
        this.baseTimeUs = baseTimeUs;
    }

    /** The time of the latest sample queued so far. */
    public interface TimeSource {
        long currentTimeUs(boolean includeDisabledTracks);
    }
}
