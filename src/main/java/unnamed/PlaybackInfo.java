/*
 * Holds one snapshot of player state: timeline, current and loading period ids, track selection,
 * error, play-when-ready settings, playback parameters and positions. Every field but four is
 * final, and each copyWith method returns a new instance that changes only the named values and
 * carries the rest over, so callers replace their reference rather than edit fields. The four
 * volatile buffered and position fields are the only ones that can change after construction.
 * getEstimatedPositionUs extrapolates the stored position from when it was recorded while
 * isPlayingAdvancing holds, and copyWithEstimatedPosition freezes that estimate into a new
 * snapshot.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Built around a fresh Object as its uid, so it matches no period id made from any other uid;
     * createDummy uses it for both the current and the loading period.
     */
    public static final MediaSource.MediaPeriodId DUMMY_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaSource.MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int repeatMode;
    public final PlaybackParameters playbackParameters;
    public final long forwardingPositionUs;
    /**
     * Volatile and non-final so a change made on one thread is seen by readers on another;
     * getEstimatedPositionUs reads positionUs and positionUpdateTimeMs together.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final int playbackState;
    public final boolean isSleepingForOffload;

    /**
     * Unnamed parameters map as follows: j is requestedContentPositionUs, j2 forwardingPositionUs,
     * i playbackState, z isLoading, list staticMetadata, z2 playWhenReady, i2
     * playWhenReadyChangeReason, i3 repeatMode, and j3 to j6 are bufferedPositionUs,
     * totalBufferedDurationUs, positionUs and positionUpdateTimeMs.
     */
    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long j, long j2, int i, ExoPlaybackException playbackError, boolean z, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List list, MediaSource.MediaPeriodId loadingPeriodId, boolean z2, int i2, int i3, PlaybackParameters playbackParamsEvent, long j3, long j4, long j5, long j6, boolean z3) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = j;
        this.forwardingPositionUs = j2;
        this.playbackState = i;
        this.playbackError = playbackError;
        this.isLoading = z;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = list;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = z2;
        this.playWhenReadyChangeReason = i2;
        this.repeatMode = i3;
        this.playbackParameters = playbackParamsEvent;
        this.bufferedPositionUs = j3;
        this.totalBufferedDurationUs = j4;
        this.positionUs = j5;
        this.positionUpdateTimeMs = j6;
        this.isSleepingForOffload = z3;
    }

    public static PlaybackInfo createDummy(TrackSelectorResult trackSelectorResult) {
        MediaSource.MediaPeriodId periodId = DUMMY_PERIOD_ID;
        // Starting snapshot: empty timeline and track groups, an empty metadata list, default
        // playback parameters, playbackState 1, all positions and times 0, and only the caller's
        // track selection.
        return new PlaybackInfo(Timeline.EMPTY, periodId, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), periodId, false, 1, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    public final PlaybackInfo copyWithEstimatedPosition() {
        // Stamps the current elapsedRealtime together with the estimate, so later estimates from
        // the copy extrapolate from this moment instead of from the old update.
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, getEstimatedPositionUs(), SystemClock.elapsedRealtime(), this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithIsLoading(boolean z) {
        // Like the other copies, this reads the volatile fields one at a time, so the copy holds
        // whatever value each had when it was read.
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, z, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithNewPosition(MediaSource.MediaPeriodId periodId, long j, long j2, long j3, long j4, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List list) {
        // Argument order differs from the constructor: j becomes positionUs, j2
        // requestedContentPositionUs, j3 forwardingPositionUs and j4 totalBufferedDurationUs.
        // bufferedPositionUs is kept, and the update time is set to now.
        return new PlaybackInfo(this.timeline, periodId, j2, j3, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, list, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, j4, j, SystemClock.elapsedRealtime(), this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithPlayWhenReady(int i, int i2, boolean z) {
        // i becomes playWhenReadyChangeReason, i2 repeatMode and z playWhenReady.
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, z, i, i2, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParamsEvent) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, playbackParamsEvent, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackState(int i) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, i, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final PlaybackInfo copyWithSleepingForOffload(boolean z) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, z);
    }

    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.forwardingPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.repeatMode, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.isSleepingForOffload);
    }

    public final long getEstimatedPositionUs() {
        if (!isPlayingAdvancing()) {
            return this.positionUs;
        }
        long j;
        long j2;
        // Re-read until the update time is stable so both values belong to the same update.
        do {
            j = this.positionUpdateTimeMs;
            j2 = this.positionUs;
        } while (j != this.positionUpdateTimeMs);
        long elapsedMs = SystemClock.elapsedRealtime() - j;
        // Adds elapsed wall time scaled by speed, working in milliseconds, so sub-millisecond
        // digits are dropped. For example, positionUs 5,000,500 recorded 1000 ms ago at speed 2.0
        // gives 5000 + 2000 = 7000 ms, returned as 7,000,000.
        return Util.msToUs(Util.usToMs(j2) + (long) (elapsedMs * this.playbackParameters.speed));
    }

    public final boolean isPlayingAdvancing() {
        // Only playbackState 3 with playWhenReady true and repeatMode 0 counts as advancing; in
        // every other case the stored position is returned as is.
        return this.playbackState == 3 && this.playWhenReady && this.repeatMode == 0;
    }
}
