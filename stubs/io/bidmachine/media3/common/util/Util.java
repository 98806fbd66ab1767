// Stand-in for BidMachine's bundled copy of media3's Util: the helpers the project calls.
package io.bidmachine.media3.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

public final class Util {
    private Util() {
    }

    public static int generateAudioSessionIdV21(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? -1 : audioManager.generateAudioSessionId();
    }

    public static boolean isWear(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** Index of the last element below value (or equal, when inclusive); -1 or 0 when none. */
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** value * multiplier / divisor without overflow for the usual time scales. */
    public static long scaleLargeTimestamp(long value, long multiplier, long divisor) {
        return java.math.BigInteger.valueOf(value).multiply(java.math.BigInteger.valueOf(multiplier))
                .divide(java.math.BigInteger.valueOf(divisor)).longValue();
    }
}
