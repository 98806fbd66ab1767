/*
 * A single Runnable that picks one of many deferred actions by an int type code and applies it to
 * a stored target, so one class can serve as many small posted tasks. Each case casts target to
 * the type that case expects, so a code paired with the wrong target fails with ClassCastException
 * when run. The cases release DRM sessions, unregister an audio device callback and end time bar
 * scrubs. Others deliver player messages off the playback thread, assign audio session IDs and
 * load emoji font metadata; the rest call into ad, activity and listener targets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Trace;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.F4;
import com.ironsource.L9;
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.player.zid.MainActivity;
import com.unity3d.ironsourceads.InitListener;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;
import io.bidmachine.media3.ui.DefaultTimeBar;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class DispatchRunnable2 implements Runnable {
  /**
   * Fixed at construction; values 0 to 28 have their own case, and any other value runs the
   * default case.
   */
  public final int type;
  /**
   * Cast in run() to whatever type the chosen case needs.
   */
  public final Object target;

  /**
   * The callback argument is not kept; only target and type are stored.
   */
  public DispatchRunnable2(Handler.Callback callback, Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        io.bidmachine.media3.exoplayer.drm.d reference = (io.bidmachine.media3.exoplayer.drm.d) target;
        // Z marks the reference as already released. It is set only after the session release and
        // the removal from the owner's set, so running this task again does nothing.
        if (!reference.Z) {
          DrmSession session = reference.Y;
          if (session != null) {
            session.release(reference.X);
          }
          reference.e0.preacquiredSessionReferences.remove(reference);
          reference.Z = true;
        }
        break;
      }
      case 1:
        ((io.bidmachine.media3.exoplayer.drm.b) target).release(null);
        break;
      case 2:
        DefaultPreloadManager.g((DefaultPreloadManager) target);
        break;
      case 3: {
        io.bidmachine.media3.exoplayer.d tracker = (io.bidmachine.media3.exoplayer.d) target;
        final AudioManager audioManager = tracker.a;
        // A null manager means there is nothing to unregister; otherwise the callback field must
        // be non-null or checkNotNull throws.
        if (audioManager != null) {
          audioManager.unregisterAudioDeviceCallback(Assertions.checkNotNull(tracker.b));
        }
        break;
      }
      case 4:
        io.bidmachine.media3.exoplayer.g.a((io.bidmachine.media3.exoplayer.g) target);
        break;
      case 5:
        ((ScrubbableView) target).finishScrubbing(false);
        break;
      case 6:
        DefaultTimeBar.a((DefaultTimeBar) target);
        break;
      case 7: {
        final androidx.media3.ui.DefaultTimeBar bar = (androidx.media3.ui.DefaultTimeBar) target;
        // The bar ends a key scrub only through its private stopScrubbing.
        try {
          Method stopScrubbing = androidx.media3.ui.DefaultTimeBar.class.getDeclaredMethod("stopScrubbing", boolean.class);
          stopScrubbing.setAccessible(true);
          stopScrubbing.invoke(bar, false);
        } catch (ReflectiveOperationException e) {
          // A missing or inaccessible method becomes an unchecked exception on the thread running
          // the task.
          throw new IllegalStateException(e);
        }
        break;
      }
      case 8:
        ((ScheduledOwner) target).helper.execute();
        break;
      case 9:
        DownloadHelper.c((DownloadHelper) target);
        break;
      case 10:
        ((PendingAction) target).perform();
        break;
      case 11: {
        final VideoPlayerRef videoRef = (VideoPlayerRef) target;
        Context context = videoRef.context;
        // The new session ID is made here and handed to the real player on its application
        // thread. The update is posted only while that thread is alive; otherwise it is skipped.
        final int sessionId = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        Handler handler = new Handler(videoRef.exo.getApplicationLooper());
        if (handler.getLooper().getThread().isAlive()) {
          handler.post(() -> videoRef.exo.setAudioSessionId(sessionId));
        }
        break;
      }
      case 12: {
        io.bidmachine.media3.exoplayer.k player = (io.bidmachine.media3.exoplayer.k) target;
        // Unlike case 11, this case builds the session ID with a utility from the player's d field
        // and passes it to a state handler instead of posting to a looper.
        player.G.setStateInBackground(Util.generateAudioSessionIdV21(player.d));
        break;
      }
      case 13: {
        final QueuedMessage queuedMessage = (QueuedMessage) target;
        try {
          // lets the checked exception be caught although the call does not declare it
          if (false) {
            throw (androidx.media3.exoplayer.ExoPlaybackException) null;
          }
          InternalPlayer.deliverMessage(queuedMessage);
        } catch (androidx.media3.exoplayer.ExoPlaybackException e) {
          // The failure is logged and rethrown unchecked, because run() cannot throw checked
          // exceptions.
          LogUtil.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      }
      case 14:
        try {
          // The called method declares the checked exception, so this case needs no workaround to
          // catch it. Failures are logged and rethrown the same way as in case 13.
          io.bidmachine.media3.exoplayer.m.d((PlayerMessage) target);
        } catch (ExoPlaybackException e2) {
          Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
          throw new RuntimeException(e2);
        }
        break;
      case 15: {
        final PendingMessage pendingMessage = (PendingMessage) target;
        try {
          // lets the checked exception be caught although the call does not declare it
          if (false) {
            throw (PlaybackFailure) null;
          }
          PlaybackInternals.deliverMessage(pendingMessage);
        } catch (PlaybackFailure e3) {
          FyberSettings.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e3);
          throw new RuntimeException(e3);
        }
        break;
      }
      case 16:
        F4.a((F4) target);
        break;
      case 17: {
        FontLoader fontRequest = (FontLoader) target;
        // The callback is checked under the lock; if it has been cleared, the load is abandoned
        // before any font fetch.
        Object listenerLock = fontRequest.lock;
        synchronized (listenerLock) {
          if (fontRequest.callback == null) {
            return;
          }
        }
        try {
          // The fetch runs outside the lock, so the lock is not held during the provider query.
          FontsContractCompat.FontInfo fontResult = fontRequest.fetchFont();
          int resultCode = fontResult.getResultCode();
          if (resultCode == 2) {
            Object pendingLock = fontRequest.lock;
            synchronized (pendingLock) {
            }
          }
          // Any nonzero result code aborts the load; the throw reaches the outer catch, which
          // reports it through onFailed.
          if (resultCode != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
          }
          MetadataRepo metadataRepo;
          try {
            // Trace sections stay paired. On success, the inner and outer sections are ended by
            // the two endSection calls after the blocks. A failure in MetadataRepo.create ends the
            // inner section in its catch, then the outer one in the enclosing catch, before
            // reaching onFailed.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            FontRequestEmojiCompatConfig.FontProviderHelper requestBuilder = fontRequest.config;
            Context context = fontRequest.context;
            requestBuilder.getClass();
            FontsContractCompat.FontInfo[] fontResultArray = new FontsContractCompat.FontInfo[]{fontResult};
            Typeface tf = TypefaceCompat.createFromFontInfo(context, null, fontResultArray, 0);
            ByteBuffer fileBytes = TypefaceCompatUtil.mmap(fontRequest.context, null, fontResult.getUri());
            // The metadata repo needs both the typeface and the mapped font bytes, so either being
            // null fails the load.
            if (fileBytes == null || tf == null) {
              throw new RuntimeException("Unable to open file.");
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              metadataRepo = MetadataRepo.create(tf, fileBytes);
            } catch (Throwable th) {
              Trace.endSection();
              throw th;
            }
            Trace.endSection();
          } catch (Throwable th) {
            Trace.endSection();
            throw th;
          }
          Trace.endSection();

          // The callback is read again under the lock because it may have been cleared during
          // loading; with no callback the result is dropped, but cleanup still runs.
          synchronized (fontRequest.lock) {
            EmojiCompat.MetadataRepoLoaderCallback loadedCallback = fontRequest.callback;
            if (loadedCallback != null) {
              loadedCallback.onLoaded(metadataRepo);
            }
          }
          fontRequest.cleanup();
        } catch (Throwable th) {
          // Every failure from the fetch through repo creation, including a nonzero result code,
          // goes to onFailed if a callback is still set; cleanup then runs as on success.
          synchronized (fontRequest.lock) {
            EmojiCompat.MetadataRepoLoaderCallback errorCallback = fontRequest.callback;
            if (errorCallback != null) {
              errorCallback.onFailed(th);
            }
          }
          fontRequest.cleanup();
        }
        break;
      }
      case 18:
        ((PreparedListener) target).onPrepared();
        break;
      case 19:
        ((ViewListenerAdapter) target).finishPreparing();
        break;
      case 20:
        InMobiAudio.a((InMobiAudio) target);
        break;
      case 21:
        InMobiBannerAdapter.b((InMobiBanner) target);
        break;
      case 22:
        InternalAd.a((InternalAd) target);
        break;
      case 23:
        InternalGAMAd.d((InternalGAMAd) target);
        break;
      case 24:
        L9.b((InitListener) target);
        break;
      case 25:
        LevelPlayNativeAd.c((LevelPlayNativeAd) target);
        break;
      case 26:
        ((MainActivity) target).finish();
        break;
      case 27:
        MaxAdPlacer.c((MaxAdPlacer) target);
        break;
      case 28:
        MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) target);
        break;
      default:
        // Any type code outside 0 to 28 ends up here.
        MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target);
        break;
    }
  }

  public DispatchRunnable2(Object target, int type) {
    this.type = type;
    this.target = target;
  }
}
