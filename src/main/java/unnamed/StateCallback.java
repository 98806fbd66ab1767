package unnamed;

/**
 * An animation over vector values: value and velocity at a play time, the end velocity and the
 * duration, all from the same initial value, target and initial velocity.
 */
public interface StateCallback {

    boolean isFinished();

    VectorValue valueAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue velocityAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue endVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    long durationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);
}
