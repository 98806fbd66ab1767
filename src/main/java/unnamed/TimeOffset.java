package unnamed;

/** An offset added to the positions of a seek map (ShiftedSeekMap). */
public final class TimeOffset {
    public final long offset;

    public TimeOffset(long offset) {
        this.offset = offset;
    }
}
