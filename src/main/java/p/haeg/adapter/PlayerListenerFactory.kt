/*
 * Builds an ExoPlayer Player.Listener that ignores every callback except playback state changes
 * and calls onReady when the reported state is STATE_READY. That check runs inside runWhenReady.
 * Every other override, including the deprecated ones kept only to satisfy the interface, returns
 * Unit. Nothing here removes the listener or limits onReady to one call, so it can fire again on a
 * later change back to READY, for example after buffering. The isPlaybackReady extension tests the
 * same condition on a player directly, which covers a player that was already READY before the
 * listener was attached.
 */
package p.haeg.adapter

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * The returned listener keeps no state of its own. Each call creates a new object that captures
 * onReady.
 */
fun createPlayerListener(onReady: () -> Unit): Player.Listener = object : Player.Listener {
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onCues(cues: CueGroup) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    // onEvents is ignored, so the readiness logic depends only on the individual
    // onPlaybackStateChanged callback.
    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    @Suppress("Deprecation")
    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    // playbackState is one of the Player.STATE_* values. Idle, buffering and ended pass through
    // without calling onReady.
    override fun onPlaybackStateChanged(playbackState: Int) {
        runWhenReady {
            if (playbackState == Player.STATE_READY) {
                onReady()
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit

    override fun onPlayerError(error: PlaybackException) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    @Suppress("Deprecation")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = Unit

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    @Suppress("Deprecation")
    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit

    @Suppress("Deprecation")
    fun onSeekProcessed() = Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

    @Suppress("Deprecation")
    override fun onCues(cues: List<Cue>) = Unit
}

/** Whether the player is in the READY state, the state the listener above waits for. */
fun Player.isPlaybackReady(): Boolean = playbackState == Player.STATE_READY
