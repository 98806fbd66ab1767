/*
 * Static pass-throughs to media3's Util: its device debug info string, scaling value by multiplier
 * over divisor under a chosen rounding mode, and clamping value into min to max.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

/** Media helpers handed on to media3's Util. */
public final class MediaUtil {
    public static final String INFO = Util.DEVICE_DEBUG_INFO;

    private MediaUtil() {
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
