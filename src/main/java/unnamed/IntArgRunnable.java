package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * A task with one int argument. Kind 7 (and any other) starts a StreamVolumeManager on its
 * background thread: it gets the AudioManager and sets the volume state of the stream type.
 */
public final class IntArgRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public IntArgRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                StreamVolumeManager manager = (StreamVolumeManager) target;
                manager.audioManager = (AudioManager) manager.applicationContext.getSystemService(Context.AUDIO_SERVICE);
                manager.streamType = value;
                manager.volumeStateHandler.setStateInBackground(manager.getVolumeState(value));
                break;
        }
    }
}
