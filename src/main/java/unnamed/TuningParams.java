package unnamed;

/** A small set of tuning values: a count, an offset, a scale and a switch. */
public final class TuningParams {
    public final int count;
    public final int offset;
    public final float scale;
    public final boolean enabled;

    public TuningParams(int count, int offset, float scale, boolean enabled) {
        this.count = count;
        this.offset = offset;
        this.scale = scale;
        this.enabled = enabled;
    }
}
