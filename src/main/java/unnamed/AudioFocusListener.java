package unnamed;

import android.media.AudioManager;

/** Hands the platform's audio focus changes to an AudioFocusManager as its focus states. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;
    public final int kind;

    public AudioFocusListener(AudioFocusManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Gain gives state 2, a transient loss 3, a loss that allows ducking 4, a lasting loss 1. */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.setFocusState(2);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                manager.setFocusState(3);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                manager.setFocusState(4);
                break;
            default:
                manager.abandonFocus();
                manager.setFocusState(1);
                break;
        }
    }
}
