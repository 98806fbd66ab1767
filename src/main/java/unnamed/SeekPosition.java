package unnamed;

/** A seek point (time in microseconds, byte position). */
public final class SeekPosition extends mh4 {
    public SeekPosition(long timeUs, long position) {
        super(timeUs, position);
    }
}
