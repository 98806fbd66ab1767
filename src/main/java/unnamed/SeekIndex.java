package unnamed;

/** A seek map built from an index of chunks, which also maps positions back to times. */
public interface SeekIndex extends SeekMap3 {
    int getAverageBitrate();

    long getDataEndPosition();

    long getDurationUs();

    @Override
    SeekPositions getSeekPoints(long timeUs);

    long getTimeUs(long position);

    boolean isSeekable();
}
