/*
 * Passes the spatialization behavior, whether the audio may be rendered spatially, to the
 * builder's API 32 call.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes builder calls that need API 32. */
public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
