package unnamed;

/**
 * Vector animation spec: computes values and velocities over time for the
 * given start, target and start velocity.
 */
public abstract class VectorizedAnimationSpec {

    public abstract VectorValue valueAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract VectorValue velocityAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract VectorValue endVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract long durationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);
}
