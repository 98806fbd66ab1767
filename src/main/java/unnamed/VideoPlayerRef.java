/*
 * Adapts one ExoPlayer to the ResponseHolder hierarchy: the constructor builds the player from a
 * PlayerBuilder, and the Player methods forward straight to it, so playback state, threading and
 * listener calls are the real player's. The repeat and shuffle setters also write local fields,
 * and the ResponseHolder methods of other roles throw UnsupportedOperationException. Create, use
 * and release an instance on one looper thread, because verifyApplicationThread compares the
 * calling thread's looper with the player's.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * The player kind of ResponseHolder (kind 1): a media3 Player that hands every call on to the real
 * ExoPlayer in exo, which it builds from a PlayerBuilder. The repeat and shuffle modes set through
 * it are kept in the fields ResponseHolder reads.
 */
public class VideoPlayerRef extends ResponseHolder implements Player {
    /** Read by ListenerEvent before it calls a player listener; it holds no state. */
    public static final int initMarker = 0;

    /**
     * The builder's context, the same one handed to ExoPlayer.Builder below.
     */
    public final Context context;
    /**
     * The one player this holder owns, built once in the constructor; every forwarding method and
     * release act on it, and nothing here replaces it.
     */
    public final ExoPlayer exo;
    /** Listeners added here are registered on the real player, which calls them. */
    public final Listeners listeners = new Listeners();
    /**
     * Starts as the built player's repeat mode and afterwards changes only through setRepeatMode
     * here; getRepeatMode does not read it, it asks the real player.
     */
    public int repeatMode;
    /**
     * Same rule as repeatMode: seeded from the built player and written only by
     * setShuffleModeEnabled.
     */
    public boolean shuffleModeEnabled;
    /**
     * Read once from the freshly built player; getMaxSeekToPreviousPosition asks the player again
     * on each call instead of using this value.
     */
    public final long maxSeekToPreviousPositionMs;

    /**
     * Calls the builder's track selector supplier once, so each holder gets whatever that supplier
     * returns at this moment; the seek increments are in milliseconds, as ExoPlayer.Builder takes
     * them.
     */
    public VideoPlayerRef(PlayerBuilder builder) {
        // Kind 1 marks this holder as the player kind for ResponseHolder.
        super(1);
        this.context = builder.context;
        // ExoPlayer.Builder.build ties the player to the current thread's looper, or the main
        // looper when the thread has none, so the thread that runs this constructor decides which
        // thread may use the player.
        this.exo = new ExoPlayer.Builder(builder.context)
                .setTrackSelector(builder.trackSelectorSupplier.get())
                .setSeekBackIncrementMs(builder.seekBackIncrementMs)
                .setSeekForwardIncrementMs(builder.seekForwardIncrementMs)
                .build();
        // Taken after build so the fields start equal to the player's own values rather than to
        // Java defaults.
        this.repeatMode = exo.getRepeatMode();
        this.shuffleModeEnabled = exo.getShuffleModeEnabled();
        this.maxSeekToPreviousPositionMs = exo.getMaxSeekToPreviousPosition();
    }

    /**
     * Adding through this helper or through addListener below has the same effect, since both
     * register on exo; a listener can be removed by either path.
     */
    public final class Listeners {
        public void add(Player.Listener listener) {
            exo.addListener(listener);
        }

        public void remove(Player.Listener listener) {
            exo.removeListener(listener);
        }
    }

    /** Throws when called off the thread the player was created on. */
    public void verifyApplicationThread() {
        // Compares looper identity only; a thread with no looper gets null from myLooper, which
        // differs from the player's looper and so also throws.
        if (Looper.myLooper() != exo.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * Replaces the player's media with one MediaSource; call prepare afterwards for the player to
     * start loading it.
     */
    public void setMediaSource(MediaSource mediaSource) {
        exo.setMediaSource(mediaSource);
    }

    @Override
    public void seekToWindow(long positionMs, int windowIndex, boolean repeatCurrent) {
        // The arguments arrive as position then index and leave as index then position:
        // seekToWindow(5000, 2, false) seeks item 2 at 5000 ms; the boolean is not passed on.
        exo.seekTo(windowIndex, positionMs);
    }

    @Override
    public void release() {
        // Releases the real player; this holder keeps the reference, and every forwarding method
        // below still calls into that released player.
        exo.release();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The player is told first and the field written only after that call returns, so the
        // field never holds a mode that did not reach the player.
        exo.setRepeatMode(repeatMode);
        this.repeatMode = repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Same order as setRepeatMode: player first, then the field.
        exo.setShuffleModeEnabled(shuffleModeEnabled);
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    // The request, flow, config and factory roles belong to other kinds of ResponseHolder.
    @Override public void addListener(Subscriber subscriber) { throw new UnsupportedOperationException(); }
    /**
     * Each of these throws on any call, so code holding a ResponseHolder must know it has kind 1
     * before using it only as a player.
     */
    @Override public String getParam(String key) { throw new UnsupportedOperationException(); }
    @Override public HashMap getParams() { throw new UnsupportedOperationException(); }
    @Override public String getEndpoint() { throw new UnsupportedOperationException(); }
    @Override public void setEndpoint(String endpoint) { throw new UnsupportedOperationException(); }
    @Override public byte[] getBody() { throw new UnsupportedOperationException(); }
    @Override public void setConfig(SdkConfig config) { throw new UnsupportedOperationException(); }
    @Override public ResponseResult createResponse(Object obj, ContinuationRef continuation) { throw new UnsupportedOperationException(); }
    @Override public void setEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
    @Override public void subscribe(Subscriber subscriber, CoroutineScope coroutineScope) { throw new UnsupportedOperationException(); }

    // media3 Player, handed on to the real player.
    @Override public android.os.Looper getApplicationLooper() { return exo.getApplicationLooper(); }
    /**
     * Goes to the real player directly, the same as Listeners.add, so listeners are called by
     * ExoPlayer on its application looper.
     */
    @Override public void addListener(androidx.media3.common.Player.Listener p0) { exo.addListener(p0); }
    @Override public void removeListener(androidx.media3.common.Player.Listener p0) { exo.removeListener(p0); }
    /**
     * The playlist edits below change the real player's list; indexes and positions follow
     * ExoPlayer's rules, and this class adds no checks.
     */
    @Override public void setMediaItems(java.util.List<androidx.media3.common.MediaItem> p0) { exo.setMediaItems(p0); }
    @Override public void setMediaItems(java.util.List<androidx.media3.common.MediaItem> p0, boolean p1) { exo.setMediaItems(p0, p1); }
    @Override public void setMediaItems(java.util.List<androidx.media3.common.MediaItem> p0, int p1, long p2) { exo.setMediaItems(p0, p1, p2); }
    @Override public void setMediaItem(androidx.media3.common.MediaItem p0) { exo.setMediaItem(p0); }
    @Override public void setMediaItem(androidx.media3.common.MediaItem p0, long p1) { exo.setMediaItem(p0, p1); }
    @Override public void setMediaItem(androidx.media3.common.MediaItem p0, boolean p1) { exo.setMediaItem(p0, p1); }
    @Override public void addMediaItem(androidx.media3.common.MediaItem p0) { exo.addMediaItem(p0); }
    @Override public void addMediaItem(int p0, androidx.media3.common.MediaItem p1) { exo.addMediaItem(p0, p1); }
    @Override public void addMediaItems(java.util.List<androidx.media3.common.MediaItem> p0) { exo.addMediaItems(p0); }
    @Override public void addMediaItems(int p0, java.util.List<androidx.media3.common.MediaItem> p1) { exo.addMediaItems(p0, p1); }
    @Override public void moveMediaItem(int p0, int p1) { exo.moveMediaItem(p0, p1); }
    @Override public void moveMediaItems(int p0, int p1, int p2) { exo.moveMediaItems(p0, p1, p2); }
    @Override public void replaceMediaItem(int p0, androidx.media3.common.MediaItem p1) { exo.replaceMediaItem(p0, p1); }
    @Override public void replaceMediaItems(int p0, int p1, java.util.List<androidx.media3.common.MediaItem> p2) { exo.replaceMediaItems(p0, p1, p2); }
    @Override public void removeMediaItem(int p0) { exo.removeMediaItem(p0); }
    @Override public void removeMediaItems(int p0, int p1) { exo.removeMediaItems(p0, p1); }
    @Override public void clearMediaItems() { exo.clearMediaItems(); }
    /**
     * Answers from the real player's current commands, which is what Util2.handlePlayButton relies
     * on when it acts only where a command is allowed.
     */
    @Override public boolean isCommandAvailable(int p0) { return exo.isCommandAvailable(p0); }
    @Override public boolean canAdvertiseSession() { return exo.canAdvertiseSession(); }
    @Override public androidx.media3.common.Player.Commands getAvailableCommands() { return exo.getAvailableCommands(); }
    /**
     * Starts loading the media set above; without it the player stays idle.
     */
    @Override public void prepare() { exo.prepare(); }
    @Override public int getPlaybackState() { return exo.getPlaybackState(); }
    @Override public int getPlaybackSuppressionReason() { return exo.getPlaybackSuppressionReason(); }
    @Override public boolean isPlaying() { return exo.isPlaying(); }
    @Override public androidx.media3.common.PlaybackException getPlayerError() { return exo.getPlayerError(); }
    @Override public void play() { exo.play(); }
    @Override public void pause() { exo.pause(); }
    @Override public void setPlayWhenReady(boolean p0) { exo.setPlayWhenReady(p0); }
    @Override public boolean getPlayWhenReady() { return exo.getPlayWhenReady(); }
    /**
     * Reads the player, not the repeatMode field, so a mode set on exo by other means shows here
     * but not in the field.
     */
    @Override public int getRepeatMode() { return exo.getRepeatMode(); }
    @Override public boolean getShuffleModeEnabled() { return exo.getShuffleModeEnabled(); }
    @Override public boolean isLoading() { return exo.isLoading(); }
    @Override public void seekToDefaultPosition() { exo.seekToDefaultPosition(); }
    @Override public void seekToDefaultPosition(int p0) { exo.seekToDefaultPosition(p0); }
    /**
     * Both seekTo forms go to the player unchanged; the one-argument form seeks within the current
     * item.
     */
    @Override public void seekTo(long p0) { exo.seekTo(p0); }
    @Override public void seekTo(int p0, long p1) { exo.seekTo(p0, p1); }
    @Override public long getSeekBackIncrement() { return exo.getSeekBackIncrement(); }
    @Override public void seekBack() { exo.seekBack(); }
    @Override public long getSeekForwardIncrement() { return exo.getSeekForwardIncrement(); }
    @Override public void seekForward() { exo.seekForward(); }
    @Override public boolean hasPrevious() { return exo.hasPrevious(); }
    @Override public boolean hasPreviousMediaItem() { return exo.hasPreviousMediaItem(); }
    @Override public void previous() { exo.previous(); }
    @Override public void seekToPreviousWindow() { exo.seekToPreviousWindow(); }
    @Override public void seekToPreviousMediaItem() { exo.seekToPreviousMediaItem(); }
    @Override public long getMaxSeekToPreviousPosition() { return exo.getMaxSeekToPreviousPosition(); }
    @Override public void seekToPrevious() { exo.seekToPrevious(); }
    @Override public boolean hasNext() { return exo.hasNext(); }
    @Override public boolean hasNextWindow() { return exo.hasNextWindow(); }
    @Override public boolean hasNextMediaItem() { return exo.hasNextMediaItem(); }
    @Override public void next() { exo.next(); }
    @Override public void seekToNext() { exo.seekToNext(); }
    /**
     * Speed and parameters are the player's own; nothing is cached here.
     */
    @Override public void setPlaybackParameters(androidx.media3.common.PlaybackParameters p0) { exo.setPlaybackParameters(p0); }
    @Override public void setPlaybackSpeed(float p0) { exo.setPlaybackSpeed(p0); }
    @Override public androidx.media3.common.PlaybackParameters getPlaybackParameters() { return exo.getPlaybackParameters(); }
    @Override public void stop() { exo.stop(); }
    /**
     * Track and metadata getters return the player's current objects.
     */
    @Override public androidx.media3.common.Tracks getCurrentTracks() { return exo.getCurrentTracks(); }
    @Override public androidx.media3.common.TrackSelectionParameters getTrackSelectionParameters() { return exo.getTrackSelectionParameters(); }
    @Override public void setTrackSelectionParameters(androidx.media3.common.TrackSelectionParameters p0) { exo.setTrackSelectionParameters(p0); }
    @Override public androidx.media3.common.MediaMetadata getMediaMetadata() { return exo.getMediaMetadata(); }
    @Override public androidx.media3.common.MediaMetadata getPlaylistMetadata() { return exo.getPlaylistMetadata(); }
    @Override public void setPlaylistMetadata(androidx.media3.common.MediaMetadata p0) { exo.setPlaylistMetadata(p0); }
    @Override public java.lang.Object getCurrentManifest() { return exo.getCurrentManifest(); }
    @Override public androidx.media3.common.Timeline getCurrentTimeline() { return exo.getCurrentTimeline(); }
    @Override public int getCurrentPeriodIndex() { return exo.getCurrentPeriodIndex(); }
    @Override public int getCurrentWindowIndex() { return exo.getCurrentWindowIndex(); }
    @Override public int getCurrentMediaItemIndex() { return exo.getCurrentMediaItemIndex(); }
    @Override public int getNextWindowIndex() { return exo.getNextWindowIndex(); }
    @Override public int getNextMediaItemIndex() { return exo.getNextMediaItemIndex(); }
    @Override public int getPreviousWindowIndex() { return exo.getPreviousWindowIndex(); }
    @Override public int getPreviousMediaItemIndex() { return exo.getPreviousMediaItemIndex(); }
    @Override public androidx.media3.common.MediaItem getCurrentMediaItem() { return exo.getCurrentMediaItem(); }
    @Override public int getMediaItemCount() { return exo.getMediaItemCount(); }
    @Override public androidx.media3.common.MediaItem getMediaItemAt(int p0) { return exo.getMediaItemAt(p0); }
    /**
     * Time values are the player's, in milliseconds.
     */
    @Override public long getDuration() { return exo.getDuration(); }
    @Override public long getCurrentPosition() { return exo.getCurrentPosition(); }
    @Override public long getBufferedPosition() { return exo.getBufferedPosition(); }
    @Override public int getBufferedPercentage() { return exo.getBufferedPercentage(); }
    @Override public long getTotalBufferedDuration() { return exo.getTotalBufferedDuration(); }
    @Override public boolean isCurrentMediaItemDynamic() { return exo.isCurrentMediaItemDynamic(); }
    @Override public boolean isCurrentWindowLive() { return exo.isCurrentWindowLive(); }
    @Override public boolean isCurrentMediaItemLive() { return exo.isCurrentMediaItemLive(); }
    @Override public long getCurrentLiveOffset() { return exo.getCurrentLiveOffset(); }
    @Override public boolean isCurrentMediaItemSeekable() { return exo.isCurrentMediaItemSeekable(); }
    @Override public boolean isPlayingAd() { return exo.isPlayingAd(); }
    @Override public int getCurrentAdGroupIndex() { return exo.getCurrentAdGroupIndex(); }
    @Override public int getCurrentAdIndexInAdGroup() { return exo.getCurrentAdIndexInAdGroup(); }
    @Override public long getContentDuration() { return exo.getContentDuration(); }
    @Override public long getContentPosition() { return exo.getContentPosition(); }
    @Override public long getContentBufferedPosition() { return exo.getContentBufferedPosition(); }
    @Override public androidx.media3.common.AudioAttributes getAudioAttributes() { return exo.getAudioAttributes(); }
    /**
     * Volume here is the player's own, from 0 to 1; the device volume calls below act on the
     * device instead.
     */
    @Override public void setVolume(float p0) { exo.setVolume(p0); }
    @Override public float getVolume() { return exo.getVolume(); }
    /**
     * Surface calls attach or detach video output on the real player; they must come from the
     * application thread like the rest.
     */
    @Override public void clearVideoSurface() { exo.clearVideoSurface(); }
    @Override public void clearVideoSurface(android.view.Surface p0) { exo.clearVideoSurface(p0); }
    @Override public void setVideoSurface(android.view.Surface p0) { exo.setVideoSurface(p0); }
    @Override public void setVideoSurfaceHolder(android.view.SurfaceHolder p0) { exo.setVideoSurfaceHolder(p0); }
    @Override public void clearVideoSurfaceHolder(android.view.SurfaceHolder p0) { exo.clearVideoSurfaceHolder(p0); }
    @Override public void setVideoSurfaceView(android.view.SurfaceView p0) { exo.setVideoSurfaceView(p0); }
    @Override public void clearVideoSurfaceView(android.view.SurfaceView p0) { exo.clearVideoSurfaceView(p0); }
    @Override public void setVideoTextureView(android.view.TextureView p0) { exo.setVideoTextureView(p0); }
    @Override public void clearVideoTextureView(android.view.TextureView p0) { exo.clearVideoTextureView(p0); }
    @Override public androidx.media3.common.VideoSize getVideoSize() { return exo.getVideoSize(); }
    @Override public androidx.media3.common.util.Size getSurfaceSize() { return exo.getSurfaceSize(); }
    @Override public androidx.media3.common.text.CueGroup getCurrentCues() { return exo.getCurrentCues(); }
    @Override public androidx.media3.common.DeviceInfo getDeviceInfo() { return exo.getDeviceInfo(); }
    /**
     * Device volume and mute calls reach the device through the player and depend on its
     * device-volume commands.
     */
    @Override public int getDeviceVolume() { return exo.getDeviceVolume(); }
    @Override public boolean isDeviceMuted() { return exo.isDeviceMuted(); }
    @Override public void setDeviceVolume(int p0) { exo.setDeviceVolume(p0); }
    @Override public void setDeviceVolume(int p0, int p1) { exo.setDeviceVolume(p0, p1); }
    @Override public void increaseDeviceVolume() { exo.increaseDeviceVolume(); }
    @Override public void increaseDeviceVolume(int p0) { exo.increaseDeviceVolume(p0); }
    @Override public void decreaseDeviceVolume() { exo.decreaseDeviceVolume(); }
    @Override public void decreaseDeviceVolume(int p0) { exo.decreaseDeviceVolume(p0); }
    @Override public void setDeviceMuted(boolean p0) { exo.setDeviceMuted(p0); }
    @Override public void setDeviceMuted(boolean p0, int p1) { exo.setDeviceMuted(p0, p1); }
    /**
     * The last forwarded call; the boolean is passed on as given.
     */
    @Override public void setAudioAttributes(androidx.media3.common.AudioAttributes p0, boolean p1) { exo.setAudioAttributes(p0, p1); }
}
