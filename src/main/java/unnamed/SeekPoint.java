package unnamed;

/** A seek point: a = time in microseconds, b = byte position. */
public class SeekPoint {
    public final long a;
    public final long b;

    public SeekPoint(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
