package unnamed;

/** A seek map that knows its duration and whether it can seek. */
public interface SeekMap2 extends SeekMap3 {
    long getDurationUs();

    @Override
    SeekPointPair getSeekPoints(long timeUs);

    boolean isSeekable();
}
