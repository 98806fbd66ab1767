// Stand-in for BidMachine's bundled copy of media3's AudioManagerCompat: focus requests handed to
// the platform AudioManager.
package io.bidmachine.media3.common.audio;

import android.media.AudioManager;

public final class AudioManagerCompat {
    private AudioManagerCompat() {
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestCompat focusRequest) {
        return audioManager.requestAudioFocus(focusRequest.request);
    }

    public static int abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequestCompat focusRequest) {
        return audioManager.abandonAudioFocusRequest(focusRequest.request);
    }

    public static int getStreamVolume(AudioManager audioManager, int streamType) {
        return audioManager.getStreamVolume(streamType);
    }

    public static boolean isStreamMute(AudioManager audioManager, int streamType) {
        return audioManager.isStreamMute(streamType);
    }

    public static int getStreamMinVolume(AudioManager audioManager, int streamType) {
        return audioManager.getStreamMinVolume(streamType);
    }

    public static int getStreamMaxVolume(AudioManager audioManager, int streamType) {
        return audioManager.getStreamMaxVolume(streamType);
    }
}
