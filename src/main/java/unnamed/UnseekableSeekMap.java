package unnamed;

/** The seek map of a stream that can only be read from its start (AdtsExtractor). */
public final class UnseekableSeekMap implements SeekMap2 {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        SeekPosition start = new SeekPosition(0, 0);
        return new SeekPointPair(start, start);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
