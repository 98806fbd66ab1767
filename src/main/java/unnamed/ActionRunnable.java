/*
 * Runs one deferred action chosen by an op code, applied to a target and an argument fixed at
 * construction. run() switches on the code. Most cases cast both objects and call a static helper
 * in an ad SDK or media class. A few do the work inline: they push a value to observers, queue or
 * install a provider, update background state and mirror it through a handler, or set up the audio
 * manager and open a signal. Codes outside 0–28 complete a ConstraintTrackingWorker's result
 * future, reading its private fields by reflection. A code paired with target or argument types
 * that don't match fails with ClassCastException inside run().
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.B2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

import java.util.List;
import java.util.Map;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value takes
     * the worker path after the switch.
     */
    public final int opCode;
    /**
     * Receiver of the action, cast to whatever type the op code expects.
     */
    public final Object target;
    /**
     * Second operand of the action, cast per op code in the same way as target.
     */
    public final Object argument;

    public ActionRunnable(int n, Object object, Object object2) {
        this.opCode = n;
        this.target = object;
        this.argument = object2;
    }

    /**
     * While pendingQueue.values is null, the provider is parked in pendingProviders for later.
     * Otherwise its value is fetched now and appended. Holding the queue's monitor makes the null
     * check and the add one step for any other code that locks the same queue. valueProvider.get()
     * runs while that lock is held.
     */
    private final void enqueueListener() {
        PendingQueue pendingQueue = (PendingQueue)this.target;
        ValueProvider valueProvider = (ValueProvider)this.argument;
        synchronized (pendingQueue) {
            if (pendingQueue.values == null) {
                pendingQueue.pendingProviders.add(valueProvider);
            } else {
                pendingQueue.values.add(valueProvider.get());
            }
            return;
        }
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            // valueSource.current is read again for each observer and stored in its value field
            // before onValueChanged fires, so the callback can read the field and see the new
            // value.
            case 28: {
                List list = (List)this.target;
                ValueSource valueSource = (ValueSource)this.argument;
                for (ObservedValue observedValue : (List<ObservedValue>)list) {
                    Object object = observedValue.value = valueSource.current;
                    observedValue.onValueChanged(observedValue.key, object);
                }
                return;
            }
            case 27: {
                this.enqueueListener();
                return;
            }
            // A holder accepts a provider only once, and NO_PROVIDER marks it as unset. Under the
            // lock, the waiting callback is taken and cleared and the provider is installed. The
            // callback is then invoked outside the lock. A second call reaches the throw.
            case 26: {
                ProviderHolder providerHolder = (ProviderHolder)this.target;
                ValueProvider valueProvider = (ValueProvider)this.argument;
                if (providerHolder.provider == ProviderHolder.NO_PROVIDER) {
                    ProviderCallback providerCallback;
                    synchronized (providerHolder) {
                        providerCallback = providerHolder.pendingCallback;
                        providerHolder.pendingCallback = null;
                        providerHolder.provider = valueProvider;
                    }
                    // A callback that was waiting gets the provider now.
                    if (providerCallback != null) {
                        providerCallback.onProvided(valueProvider);
                    }
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 25: {
                BiddingBaseManager.b((BiddingBaseManager)this.target, (String)this.argument);
                return;
            }
            case 24: {
                BiddingBaseManager.a((BiddingBaseManager)this.target, (BiddingSignals)this.argument);
                return;
            }
            case 23: {
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader)this.target, (AdAsset)this.argument);
                return;
            }
            // The update is applied to the background copy of the state first. A runnable then
            // sets foregroundState to that same object on the handler's thread. If the handler's
            // looper thread is no longer alive, nothing is posted and foregroundState keeps its
            // old value.
            case 22: {
                BackgroundThreadStateHandler dispatchFunction = (BackgroundThreadStateHandler)this.target;
                Object object = ((StateUpdate)this.argument).apply(dispatchFunction.state);
                dispatchFunction.state = object;
                // The lambda captures the computed object, so the foreground copy receives exactly
                // this update's result and not a later one.
                Runnable runnable = () -> dispatchFunction.foregroundState = object;
                HandlerRef handlerRef = dispatchFunction.handler;
                if (handlerRef.handler.getLooper().getThread().isAlive()) {
                    handlerRef.post(runnable);
                }
                return;
            }
            case 21: {
                BackgroundThreadStateHandler.c((BackgroundThreadStateHandler)this.target, (EventInvoker)this.argument);
                return;
            }
            case 20: {
                B2.P((B2)this.target, (Map)this.argument);
                return;
            }
            case 19: {
                B2.N((B2)this.target, (com.ironsource.lg)this.argument);
                return;
            }
            case 18: {
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher)this.target, (String)this.argument);
                return;
            }
            // Op codes 16 and 17 share this handler.
            case 17:
            case 16: {
                EventDispatcher eventRelay = (EventDispatcher)this.target;
                DecoderCounters counters = (DecoderCounters)this.argument;
                // Waits until any thread holding the lock releases it.
                synchronized (counters) {}
                SurfaceListenerRef playerReference = eventRelay.surfaceListener;
                // The player's analytics collector stamps the audio-disabled event (1013) with the
                // period playing when this runs, which is after the lock wait above.
                ((ExoPlayer)playerReference.player).getAnalyticsCollector().onAudioDisabled(counters);
                return;
            }
            // The system audio service is stored in a static field before readySignal opens.
            // Threads released by the signal therefore find the field already set.
            case 15: {
                Context context = (Context)this.target;
                ConditionVariable2 readySignal = (ConditionVariable2)this.argument;
                PlatformUtils.audioManager = (AudioManager)context.getSystemService("audio");
                readySignal.open();
                return;
            }
            case 14: {
                AudioManagerCompat.a((Context)this.target, (ConditionVariable)this.argument);
                return;
            }
            case 13: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity)this.target, (com.applovin.impl.n2)this.argument);
                return;
            }
            case 12: {
                AppLovinFullscreenActivity.c((AppLovinFullscreenActivity)this.target, (Long)this.argument);
                return;
            }
            case 11: {
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener)this.target, (com.applovin.impl.sdk.ad.b)this.argument);
                return;
            }
            case 10: {
                AndroidPlatform.a((AndroidPlatform)this.target, (PlatformCallback)this.argument);
                return;
            }
            case 9: {
                ((ListController)this.target).setList((ListSnapshot)this.argument);
                return;
            }
            // Op code 8 is also the code that the three-argument constructor fixes for
            // ListController.
            case 8: {
                ((ListController)this.target).submit((ListenableFuture)this.argument);
                return;
            }
            // Forwards the ad playback state only when b2.b is false, and otherwise drops it.
            case 7: {
                io.bidmachine.media3.exoplayer.source.ads.b b2 = (io.bidmachine.media3.exoplayer.source.ads.b)this.target;
                AdPlaybackState adPlaybackState = (AdPlaybackState)this.argument;
                if (!b2.b) {
                    b2.c.onAdPlaybackState(adPlaybackState);
                }
                return;
            }
            // Passes the period's ad group index and its index within that group to the ads
            // loader's handlePrepareComplete.
            case 6: {
                io.bidmachine.media3.exoplayer.source.ads.a a2 = (io.bidmachine.media3.exoplayer.source.ads.a)this.target;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId)this.argument;
                a2.b.adsLoader.handlePrepareComplete(a2.b, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
                return;
            }
            case 5: {
                AdsMediaSource adsMediaSource = (AdsMediaSource)this.target;
                Timeline timeline = (Timeline)this.argument;
                AdsMediaSource.d(adsMediaSource, timeline);
                return;
            }
            case 4: {
                AdView adView = (AdView)this.target;
                PrivacySheetParams privacySheetParams = (PrivacySheetParams)this.argument;
                AdView.k(adView, privacySheetParams);
                return;
            }
            case 3: {
                AdView adView = (AdView)this.target;
                BrokenCreativeEvent brokenCreativeEvent = (BrokenCreativeEvent)this.argument;
                AdView.o(adView, brokenCreativeEvent);
                return;
            }
            case 2: {
                AdView.n((AdView)this.target, (SystemComponent)this.argument);
                return;
            }
            case 1: {
                AdRequest.b((io.bidmachine.o)this.target, (RequestExtension.Builder)this.argument);
                return;
            }
            // The params run only while the manager still holds an activity. With a null activity
            // the action is silently skipped.
            case 0: {
                RewardedInterstitialManager rewardedInterstitialManager = (RewardedInterstitialManager)this.target;
                AdParams adParams = (AdParams)this.argument;
                if (rewardedInterstitialManager.activity == null) return;
                adParams.run();
                return;
            }
        }
        // Reached by any op code without a case above, for example 29 or -1, because every case
        // returns.
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
        ListenableFuture<?> listenableFuture = (ListenableFuture<?>)this.argument;
        // work-runtime keeps the worker's lock, areConstraintsUnmet and future private.
        Object lock = workerField(constraintTrackingWorker, "lock");
        // Reading areConstraintsUnmet and completing future under lock keeps them consistent with
        // other code that locks the same object.
        synchronized (lock) {
            // When areConstraintsUnmet is set, the result is a retry whatever the outcome of listenableFuture.
            SettableFuture<ListenableWorker.Result> resultFuture = (SettableFuture<ListenableWorker.Result>)workerField(constraintTrackingWorker, "future");
            // Field.get returns the primitive boolean field boxed, which is why the Boolean cast
            // works here.
            if ((Boolean)workerField(constraintTrackingWorker, "areConstraintsUnmet")) {
                NullChecks.checkNotNull(resultFuture, "future");
                String tag = WorkLogger.createTag("ConstraintTrackingWorker");
                resultFuture.set(ListenableWorker.Result.retry());
            } else {
                // setFuture ties the worker's result to listenableFuture, so the worker ends
                // however that future ends.
                resultFuture.setFuture((ListenableFuture<ListenableWorker.Result>)listenableFuture);
            }
            return;
        }
    }

    /**
     * getDeclaredField finds only fields declared on ConstraintTrackingWorker itself, not on its
     * superclasses. A missing or inaccessible field becomes an IllegalStateException that wraps
     * the cause. The result is returned as Object, so callers cast it to the type they expect.
     */
    private static Object workerField(ConstraintTrackingWorker worker, String name) {
        try {
            java.lang.reflect.Field field = ConstraintTrackingWorker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(worker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The int parameter is not stored. opCode is always 8, so run() hands the future to submit on
     * the controller.
     */
    public ActionRunnable(ListController listController, int n, ListenableFuture listenableFuture) {
        this.opCode = 8;
        this.target = listController;
        this.argument = listenableFuture;
    }
}
