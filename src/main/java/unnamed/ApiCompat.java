package unnamed;

import android.content.res.Configuration;
import android.media.AudioFocusRequest;

/** Platform members of API 26 that PlatformUtils reads and writes. */
public final class ApiCompat {
    private ApiCompat() {
    }

    /** The configuration's colour mode: wide-gamut bits 0-1, HDR bits 2-3. */
    public static int getModeFlags(Configuration configuration) {
        return configuration.colorMode;
    }

    public static void setModeFlags(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static AudioFocusRequest asAudioFocusRequest(Object request) {
        return (AudioFocusRequest) request;
    }
}
