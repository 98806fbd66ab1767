/*
 * Passes the capture policy, whether other apps may record this audio, to the builder's API 29
 * call.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes builder calls that need API 29. */
public final class AudioAttributesApi29 {
    private AudioAttributesApi29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
