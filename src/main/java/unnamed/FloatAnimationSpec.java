/*
 * Float animation spec defined by interpolation, duration and velocity, each computed from the
 * start value, target value and initial velocity.
 */
package unnamed;

public interface FloatAnimationSpec
        extends AnimationSpecBase {
    @Override
    default VectorizedSpec vectorConverter(ValueConverter converter) {
        NullChecks.checkNotNullParameter(converter, "converter");
        // The converter is only checked for null; the wrapper is built from this spec alone.
        return new VectorizedFloatSpec(this);
    }

    default float interpolate(float playTimeNanos,
                              float initialValue,
                              float targetValue) {
        // Truncates the play time to whole nanoseconds and assumes an initial velocity of zero.
        return interpolateValue((long) playTimeNanos, initialValue, targetValue, 0f);
    }

    float interpolateValue(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

}
