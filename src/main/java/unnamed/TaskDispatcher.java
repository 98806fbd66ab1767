/*
 * Runs one deferred action chosen by kind, on whatever thread executes it, so a single Runnable
 * class can carry a target and one argument for many call sites. Each case casts target and
 * payload to the types that branch expects. It then either runs a short sequence inline or passes
 * both objects to a static helper. Kinds 0 to 28 have their own branches, and any other value
 * takes the last one. Three media-player branches share one scheme: each update lowers a
 * pending-acknowledgement counter, and the accumulated playback state is applied only when that
 * counter reaches zero.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.media3.common.util.ConditionVariable;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.D1;
import com.inmobi.media.Ik;
import com.inmobi.media.V1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.util.ImageLoader;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskDispatcher implements Runnable {

    /**
     * Must match the runtime types of target and payload. Otherwise the casts in run throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.payload;
                // The priority and StrictMode policy apply to the current thread, so they must be
                // set before the wrapped task runs for the task to run under them. A null policy
                // leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 1:
                D1.a((Context) this.target, (D1) this.payload);
                return;
            case 2:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.target, (Throwable) this.payload);
                return;
            case 3: {
                AudioTrack audioTrack = (AudioTrack) this.target;
                ConditionVariable releasedGate = (ConditionVariable) this.payload;
                try {
                    // The flush and release calls can throw. The cleanup below is in a finally
                    // block so it runs either way.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Opening the gate first lets anything waiting on this release continue even
                    // when release threw.
                    releasedGate.open();
                    // The shared release executor is shut down once no release is pending.
                    synchronized (AudioTrackSink.releaseExecutorLock) {
                        // The decrement, the shutdown and the reset to null all happen under one
                        // lock, so the count and the executor field change together. For example,
                        // with a count of 1, this release brings it to 0 and the executor is shut
                        // down and cleared. With a count of 2, it leaves 1 and the executor stays.
                        if (--AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            case 4:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.payload);
                return;
            case 5: {
                MultiTargetAdapter adapter = (MultiTargetAdapter) this.target;
                androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig eventInfo = (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) this.payload;
                // The event goes to the dispatcher's handler thread, not the current one. If the
                // dispatcher has no handler, the event is dropped.
                AudioEventDispatcher dispatcher = ((MediaAudioRenderer) adapter.target).eventDispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    // The 2 selects which event the posted task delivers.
                    handler.post(new AudioEventTask(dispatcher, eventInfo, 2));
                }
                return;
            }
            case 6: {
                io.bidmachine.media3.exoplayer.drm.d reference = (io.bidmachine.media3.exoplayer.drm.d) this.target;
                Format format = (Format) this.payload;
                DefaultDrmSessionManager sessionManager = reference.e0;
                // A session is acquired only while the session manager has outstanding prepare
                // calls and the reference's Z flag is false. Otherwise nothing is acquired and the
                // reference is not added to the list.
                if (sessionManager.prepareCallsCount != 0 && !reference.Z) {
                    // checkNotNull throws if the manager has no playback looper yet. In that case
                    // the reference is neither updated nor added.
                    reference.Y = sessionManager.acquireSession(Assertions.checkNotNull(sessionManager.playbackLooper), reference.X, format, false);
                    sessionManager.preacquiredSessionReferences.add(reference);
                }
                return;
            }
            case 7: {
                io.bidmachine.media3.exoplayer.hls.playlist.b playlistBundle = (io.bidmachine.media3.exoplayer.hls.playlist.b) this.target;
                Uri uri = (Uri) this.payload;
                // The pending flag is cleared before the load starts, so the bundle stops counting
                // as waiting once this delayed load runs.
                playlistBundle.j0 = false;
                playlistBundle.d(uri);
                return;
            }
            case 8: {
                PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.payload;
                // Same order as the previous case: the flag is cleared first, then the playlist is
                // loaded at once.
                playlistBundle.loadPending = false;
                playlistBundle.loadPlaylistImmediately(uri);
                return;
            }
            case 9: {
                io.bidmachine.media3.exoplayer.d outputTracker = (io.bidmachine.media3.exoplayer.d) this.target;
                Context context = (Context) this.payload;
                // Requires field c to be set before anything is registered. Otherwise checkNotNull
                // throws.
                Assertions.checkNotNull(outputTracker.c);
                // Only wear devices register the device callback. On other devices this branch
                // does nothing.
                if (Util.isWear(context)) {
                    AudioManager systemService = (AudioManager) context.getSystemService("audio");
                    if (systemService != null) {
                        outputTracker.a = systemService;
                        // The callback's handler uses the current thread's looper, so this must
                        // run on a looper thread or checkNotNull throws. Both the manager and the
                        // callback are stored on the tracker before the initial state is pushed.
                        systemService.registerAudioDeviceCallback(outputTracker.b = new io.bidmachine.media3.exoplayer.c(outputTracker),
                                new Handler(Assertions.checkNotNull(Looper.myLooper())));
                        outputTracker.c.setStateInBackground(outputTracker.a());
                    }
                }
                return;
            }
            case 10:
                io.bidmachine.media3.exoplayer.g.b((io.bidmachine.media3.exoplayer.g) this.target, (Context) this.payload);
                return;
            case 11: {
                io.bidmachine.media3.exoplayer.video.a sizeListener = (io.bidmachine.media3.exoplayer.video.a) this.target;
                VideoSize size = (VideoSize) this.payload;
                io.bidmachine.media3.exoplayer.video.b videoSink = sizeListener.b;
                // Forwards the new size to the sink's i listener and passes the sink itself as the
                // source.
                videoSink.i.onVideoSizeChanged(videoSink, size);
                return;
            }
            case 12: {
                Callable callable = (Callable) this.target;
                // The payload's delegate must be a ResultFuture. The callable's outcome is
                // delivered through it.
                AbstractResultFuture future = (ResultFuture) ((ViewListenerAdapter) this.payload).delegate;
                try {
                    future.complete(callable.call());
                } catch (Exception e) {
                    // Only Exception is caught, so an Error thrown by the callable propagates out
                    // of run and the future is not completed.
                    future.completeExceptionally(e);
                }
                return;
            }
            case 13:
                DownloadHelper.d((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                return;
            case 14:
                DownloadHelper.b((DownloadHelper) this.target, (IOException) this.payload);
                return;
            case 15: {
                io.bidmachine.media3.exoplayer.offline.e downloadListener = (io.bidmachine.media3.exoplayer.offline.e) this.target;
                ((DownloadService) this.payload).notifyDownloads(downloadListener.b.getCurrentDownloads());
                return;
            }
            case 16: {
                PlaybackInfoTracker player = (PlaybackInfoTracker) this.target;
                PlaybackUpdateEvent update = (PlaybackUpdateEvent) this.payload;
                // Each update lowers the pending count by the acknowledgements it carries. For
                // example, with 3 pending, an update carrying 2 leaves 1, and only its
                // discontinuity flags are recorded. A later update carrying 1 brings the count to
                // 0, and the state is applied then.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                boolean positionDiscontinuity = update.positionDiscontinuity;
                boolean reportDiscontinuity = true;
                // The discontinuity is remembered on the player, so a flag raised by an earlier
                // update whose count did not reach zero is still reported later.
                if (positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    androidx.media3.common.Timeline timeline = ((PlaybackSnapshot) update.playbackInfo).timeline;
                    // When the timeline changes from non-empty to empty, the masking index is set
                    // to -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistMediaTimeline) timeline).timelines);
                        // The concatenated timeline must have exactly one child per holder
                        // snapshot. Each child is copied onto the snapshot at the same index.
                        Checks.checkState(timelines.size() == player.holderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceHolderSnapshot) player.holderSnapshots.get(i)).timeline = (androidx.media3.common.Timeline) timelines.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.pendingDiscontinuity;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // A discontinuity is not reported when the new period is the same one and
                        // its start position equals the current position, because then nothing
                        // moved.
                        if (((PlaybackSnapshot) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) && ((PlaybackSnapshot) update.playbackInfo).discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) update.playbackInfo).periodId.isAd()) {
                                PlaybackSnapshot playbackInfo = (PlaybackSnapshot) update.playbackInfo;
                                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                androidx.media3.common.Timeline.Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // Converts the period-relative start into a window position. For
                                // example, a start of 2,000,000 us in a period at 500,000 us in
                                // its window gives 2,500,000 us. Ads and empty timelines use the
                                // raw start position instead.
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = ((PlaybackSnapshot) update.playbackInfo).discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        reportDiscontinuity = false;
                    }
                    // The flag is cleared only here, when the count reaches zero. A later burst
                    // then starts without the old discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackSnapshot) update.playbackInfo, 1, reportDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 17: {
                MediaPlayerImpl player = (MediaPlayerImpl) this.target;
                PlayerInfoUpdate update = (PlayerInfoUpdate) this.payload;
                // Uses the same acknowledgement counting as case 16. A count of zero triggers the
                // update.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                boolean positionDiscontinuity = update.positionDiscontinuity;
                boolean reportDiscontinuity = true;
                if (positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                // Only updates that carry a play-when-ready change reason overwrite the stored
                // reason. The last stored reason is the one passed on when the count reaches zero.
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    PlayerTimeline timeline = update.playbackInfo.timeline;
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatenatedPlayerTimeline) timeline).timelines);
                        StateChecks.checkState(timelines.size() == player.holderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerHolderSnapshot) player.holderSnapshots.get(i)).timeline = (PlayerTimeline) timelines.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.pendingDiscontinuity;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // As in case 16, a discontinuity that starts in the same period at the
                        // current position is suppressed.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlayerPlaybackInfo playbackInfo = update.playbackInfo;
                                PlayerPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                PlayerPeriod period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // The window position is the period-relative start plus the
                                // period's offset in its window, for example 1,000,000 + 250,000 =
                                // 1,250,000 us.
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        reportDiscontinuity = false;
                    }
                    player.pendingDiscontinuity = false;
                    // Unlike case 16, this passes the pending play-when-ready change reason with
                    // the update.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, reportDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 18: {
                io.bidmachine.media3.exoplayer.k player = (io.bidmachine.media3.exoplayer.k) this.target;
                ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.payload;
                // Follows the same steps as case 16 line for line, on this player type's
                // short-named fields.
                int pendingAcks = player.J -= update.operationAcks;
                boolean positionDiscontinuity = update.positionDiscontinuity;
                boolean reportDiscontinuity = true;
                if (positionDiscontinuity) {
                    player.K = update.discontinuityReason;
                    player.L = true;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    if (!player.w0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.x0 = -1;
                        player.y0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimelineImpl) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.o.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((MediaSourceSnapshot) player.o.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.L;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        if (update.playbackInfo.periodId.equals(player.w0.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.w0.positionUs) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                io.bidmachine.media3.exoplayer.PlaybackInfo playbackInfo = update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = player.n;
                                timeline.getPeriodByUid(periodUid, period);
                                // The position is read through getPositionInWindowUs() rather than
                                // a field. The sum is the same as in the other two player cases.
                                discontinuityPositionUs = period.getPositionInWindowUs() + startPositionUs;
                            } else {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        reportDiscontinuity = false;
                    }
                    player.L = false;
                    player.y(update.playbackInfo, 1, reportDiscontinuity, player.K, discontinuityPositionUs, -1, false);
                }
                return;
            }
            case 19:
                FilePreferences.a((FilePreferences) this.target, (HashMap) this.payload);
                return;
            case 20:
                ((DeferredHandler) this.target).handle((DeferredEvent) this.payload);
                return;
            case 21: {
                PlaylistRefreshListener listener = (PlaylistRefreshListener) this.target;
                PlaylistSnapshot snapshot = (PlaylistSnapshot) this.payload;
                ViewListenerAdapter adapter = listener.adapter;
                Uri playlistUri = snapshot.playlistUri;
                ((PlaylistBundle) ((PlaylistTrackerHost) adapter.delegate).tracker.playlistBundles.get(playlistUri)).loadPlaylist(true);
                return;
            }
            case 22: {
                PlaylistRefreshCallback callback = (PlaylistRefreshCallback) this.target;
                PlaylistRequest request = (PlaylistRequest) this.payload;
                // Only the request's URI is passed on, not the request itself.
                callback.listener.onPlaylistRefreshRequired(request.uri);
                return;
            }
            case 23:
                // Cases 23 to 27 call the same static name with different payload types. The
                // declared cast picks the overload.
                Ik.a((Ik) this.target, (String) this.payload);
                return;
            case 24:
                Ik.a((Ik) this.target, (InMobiAdRequestStatus) this.payload);
                return;
            case 25:
                Ik.a((Ik) this.target, (com.inmobi.media.lk) this.payload);
                return;
            case 26:
                Ik.a((Ik) this.target, (AdMetaInfo) this.payload);
                return;
            case 27:
                Ik.a((Ik) this.target, (V1) this.payload);
                return;
            case 28:
                // Here the target is a String, not an object to act on, and both values are passed
                // to the helper.
                ImageLoader.a((String) this.target, (Function1) this.payload);
                return;
            default:
                // Catches every kind above 28, as well as any unlisted value such as a negative
                // kind.
                InMobiBanner.a((InMobiBanner) this.target, (Function0) this.payload);
                return;
        }
    }
}
