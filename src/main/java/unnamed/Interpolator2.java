/*
 * Holds a value range and its limits and computes one interpolated position when constructed.
 * interpolationType 1 uses interpolateTrimmed, and every other type uses interpolateClamped.
 */
package unnamed;

public final class Interpolator2 {
    public final long startValue;
    public final long endValue;
    public long current;
    public long minValue;
    public long maxValue;
    public long limit;
    public final long delta;
    public long interpolated;

    /**
     * current always starts at 0 and interpolated is fixed here. The arguments shift by one slot:
     * minValue becomes the input end, maxValue the output minimum and limit the output maximum,
     * with an input start of 0.
     */
    public Interpolator2(long startValue, long endValue, long minValue, long maxValue, long limit, long delta, int interpolationType) {
        switch (interpolationType) {
            default: {
                this.startValue = startValue;
                this.endValue = endValue;
                this.current = 0;
                this.minValue = minValue;
                this.maxValue = maxValue;
                this.limit = limit;
                this.delta = delta;
                this.interpolated = interpolateClamped(endValue, 0, minValue, maxValue, limit, delta);
                break;
            }
            case 1: {
                this.startValue = startValue;
                this.endValue = endValue;
                this.current = 0L;
                this.minValue = minValue;
                this.maxValue = maxValue;
                this.limit = limit;
                this.delta = delta;
                this.interpolated = interpolateTrimmed(endValue, 0L, minValue, maxValue, limit, delta);
                break;
            }
        }
    }

    // Maps input linearly into [minValue, maxValue), stepping back by delta and a twentieth of the offset.
    public static long interpolateClamped(long input, long inputStart, long inputEnd, long minValue, long maxValue, long delta) {
        // An output span or input span of one or less skips the division and returns minValue.
        if (minValue + 1 < maxValue &&
                inputStart + 1 < inputEnd) {
            // The scale is computed in float, so very large longs lose precision before the cast
            // truncates toward zero.
            long range = (long)((float)(maxValue - minValue) / (inputEnd - inputStart) * (input - inputStart));
            return Util2.constrainValue(range + minValue - delta - range / 20, minValue, maxValue - 1L);
        } else {
            return minValue;
        }
    }

    /**
     * Same arithmetic as interpolateClamped, but the bounds step goes through
     * MediaUtil.constrainValue instead of Util2.
     */
    public static long interpolateTrimmed(long input, long inputStart, long inputEnd, long minValue, long maxValue, long delta) {
        if (minValue + 1 < maxValue &&
                inputStart + 1 < inputEnd) {
            long range = (long)((float)(maxValue - minValue) / (inputEnd - inputStart) * (input - inputStart));
            return MediaUtil.constrainValue(range + minValue - delta - range / 20, minValue, maxValue - 1L);
        } else {
            return minValue;
        }
    }
}
