// Stand-in for BidMachine's bundled copy of media3's AudioManagerCompat: focus requests handed to
// the platform AudioManager.
package io.bidmachine.media3.common.audio;

import android.media.AudioManager;

public final class AudioManagerCompat {
    public static AudioManager audioManager;

    private AudioManagerCompat() {
    }

    /** Fetches the audio service, then opens the condition a waiting thread blocks on. */
    public static void a(android.content.Context context, io.bidmachine.media3.common.util.ConditionVariable conditionVariable) {
        audioManager = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        conditionVariable.open();
    }

    /**
     * This always hands the platform request to AudioManager, whereas media3 does that only from
     * API 26 and otherwise calls the older requestAudioFocus with the listener, stream type and
     * focus gain.
     */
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
