/*
 * Tracks the volume state of one audio stream through a BackgroundThreadStateHandler that holds
 * the state and moves work between the playback and application loopers. The constructor seeds the
 * state and queues the rest of setup in the background. getVolumeState reads the stream's volume,
 * mute flag and range from the AudioManager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.StreamVolumeManager$Listener;

public final class StreamVolumeManager {
    public AudioManager audioManager;
    public final Context applicationContext;
    public BannerHolder holder;
    public final StreamVolumeManager$Listener listener;
    public int streamType;
    public final BackgroundThreadStateHandler volumeStateHandler;

    public StreamVolumeManager(Context context, StreamVolumeManager$Listener listener, int streamType, Looper playbackLooper, Looper applicationLooper, Clock clock) {
        Context applicationContext = context.getApplicationContext();
        this.applicationContext = applicationContext;
        this.listener = listener;
        // The first state holds the stream type with zero volume, zero range and muted false.
        BannerAdData initialState = new BannerAdData(streamType, 0, 0, 0, false);
        this.volumeStateHandler = new BackgroundThreadStateHandler(initialState, playbackLooper, applicationLooper, clock, new CallbackDispatcher(this, 22));
        // The remaining setup is queued through the state handler with the stream type.
        this.volumeStateHandler.runInBackground(new IntArgRunnable(this, streamType, 7));
    }

    public final BannerAdData getVolumeState(int streamType) {
        // audioManager is not assigned in the constructor, so calling this before it is set
        // elsewhere fails the assertion.
        Assertions.checkNotNull(this.audioManager);
        int volume = AudioManagerCompat.getStreamVolume(this.audioManager, streamType);
        boolean muted = AudioManagerCompat.isStreamMute(this.audioManager, streamType);
        int minVolume = AudioManagerCompat.getStreamMinVolume(this.audioManager, streamType);
        int maxVolume = AudioManagerCompat.getStreamMaxVolume(this.audioManager, streamType);
        // Field order matches the constructor's first state: stream type, volume, min, max, muted.
        return new BannerAdData(streamType, volume, minVolume, maxVolume, muted);
    }
}
