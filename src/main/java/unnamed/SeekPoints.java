package unnamed;

/** The seek points for one time: a at or before it, b after it (the same as a on an exact hit). */
public class SeekPoints {
    public final SeekPoint a;
    public final SeekPoint b;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.a = first;
        this.b = second;
    }
}
