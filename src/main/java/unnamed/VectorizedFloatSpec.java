package unnamed;

/** Runs a FloatAnimationSpec on each float of a vector. */
public final class VectorizedFloatSpec implements VectorizedSpec {
    public final FloatAnimationSpec spec;

    public VectorizedFloatSpec(FloatAnimationSpec spec) {
        this.spec = spec;
    }
}
