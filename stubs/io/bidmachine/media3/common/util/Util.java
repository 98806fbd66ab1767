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
}
