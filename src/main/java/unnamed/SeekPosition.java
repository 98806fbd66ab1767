package unnamed;

/** A seek point (time in microseconds, byte position). */
public final class SeekPosition extends SeekPoint {
    public SeekPosition(long timeUs, long position) {
        super(timeUs, position);
    }
}
