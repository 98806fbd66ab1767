package unnamed;

/**
 * A binary-search seeker's timestamp search (media3's BinarySearchSeeker.TimestampSeeker): finds
 * where the target time lies within the bytes peeked from the input's current position.
 */
public interface TimeSeeker {
    SeekResult searchTimestamp(ExtractorInput3 input, long targetTime);

    void onSeekFinished();
}
