/*
 * Holds a content type and a usage, and builds platform AudioAttributes from them, wrapped in
 * PlatformAttributes.
 */
package unnamed;

import android.media.AudioAttributes;

/** Audio attributes and the platform attributes they make (AudioTrackFactory). */
public final class AudioAttributesSource {
    public final int contentType;
    public final int usage;

    public AudioAttributesSource(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }

    /**
     * Each call builds a new AudioAttributes object. Only the content type and usage are set; the
     * other builder fields keep their defaults.
     */
    public PlatformAttributes getPlatformAttributes() {
        return new PlatformAttributes(new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build());
    }

    /** The platform's AudioAttributes. */
    public static final class PlatformAttributes {
        public final Object audioAttributes;

        public PlatformAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
        }
    }
}
