package unnamed;

/**
 * Vector animation spec (obfuscated name kept): computes values and velocities over time for the
 * given start, target and start velocity.
 */
public abstract class u15 {

    public abstract VectorValue valueAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract VectorValue velocityAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract VectorValue endVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    public abstract long durationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);
}
