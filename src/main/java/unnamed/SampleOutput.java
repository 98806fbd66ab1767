package unnamed;

/** Receives a track's format and samples (media3's TrackOutput). */
public interface SampleOutput {
    void format(androidx.media3.common.Format format);

    /** Takes length bytes of sample data from data's position. */
    void writeData(int length, ParsableByteArray2 data);

    void sampleData(ParsableByteArray2 data, int length, int sampleDataPart);

    /** Ends a sample of size bytes, which ended offset bytes before the last data written. */
    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
