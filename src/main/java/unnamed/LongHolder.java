package unnamed;

/** A mutable long shared between calls (kotlin's Ref.LongRef role). */
public final class LongHolder {
    public long value;
}
