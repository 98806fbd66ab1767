package unnamed;

/** A seek point: a = time in microseconds, b = byte position. */
public class mh4 {
    public final long a;
    public final long b;

    public mh4(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
