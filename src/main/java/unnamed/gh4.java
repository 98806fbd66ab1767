package unnamed;

/** The seek points for one time: a at or before it, b after it (the same as a on an exact hit). */
public class gh4 {
    public final mh4 a;
    public final mh4 b;

    public gh4(mh4 first, mh4 second) {
        this.a = first;
        this.b = second;
    }
}
