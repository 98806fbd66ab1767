/*
 * Calls the dispatcher's listener directly, on whatever thread runs the task, with the track
 * config. The kind picks which of the two callbacks is called.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/** One audio event for a dispatcher's listener, by kind: 1 track initialized, 2 track released. */
public final class AudioEventTask implements Runnable {
    /**
     * The listener is read from the dispatcher when the task runs, not when it is made.
     */
    public final AudioEventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.dispatcher.listener.onAudioTrackInitialized(this.config);
                return;
            case 2:
                this.dispatcher.listener.onAudioTrackReleased(this.config);
                return;
            // Any kind other than 1 or 2 does nothing.
            default:
                return;
        }
    }
}
