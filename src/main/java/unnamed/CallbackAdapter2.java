package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import com.google.common.util.concurrent.ListenableFuture;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.TrackEventType;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.view.PrivacySheetDialog;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.cache.MediaFileCacheManager;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * One Function1 that does a different job per variant; target is the object each branch casts and
 * acts on, so a target of the wrong type fails with ClassCastException.
 */
public final class CallbackAdapter2 extends LambdaBase implements Function1 {
    public final int variant;
    public final Object target;

    public CallbackAdapter2(Object object, int n) {
        super(1);
        this.variant = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        Object state;
        switch (this.variant) {
            // Any variant not listed below lands here, including negative values or values above
            // 28.
            default: {
                List list = (List)object;
                Intrinsics.checkNotNullParameter(list, "it");
                io.bidmachine.rendering.internal.detector.brokencreative.a.a(
                        (io.bidmachine.rendering.internal.detector.brokencreative.a)this.target, list);
                return Unit.INSTANCE;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)object, "$this$DisposableEffect");
                ResourceHolder rh = (ResourceHolder)this.target;
                state = new EffectDisposer(rh, 3);
                break;
            }
            case 27: {
                RenderScope renderScope = (RenderScope)object;
                Intrinsics.checkNotNullParameter(renderScope, "$this$null");
                ((EventSinkHolder)this.target).sink.accept(renderScope);
                state = Unit.INSTANCE;
                break;
            }
            case 26: {
                Throwable ex = (Throwable)object;
                DeferredHolder dh = (DeferredHolder)this.target;
                CancellableContinuationImpl continuation = dh.continuation;
                if (continuation != null) {
                    continuation.cancel(ex);
                }
                // Cleared after cancelling so a repeated call finds null and does nothing.
                dh.continuation = null;
                state = Unit.INSTANCE;
                break;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(object, "state");
                ScopeReadRecorder sco = (ScopeReadRecorder)this.target;
                // The record is read and written under the lock; it and its value must already be
                // set, or checkNotNull throws.
                synchronized ((ObserverLock)sco.lock) {
                    ScopeValueRecord sr = sco.record;
                    Intrinsics.checkNotNull(sr);
                    IdentityScopeMap omap = sr.scopeMap;
                    Object value = sr.value;
                    Intrinsics.checkNotNull(value);
                    omap.put(object, value);
                }
                state = Unit.INSTANCE;
                break;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(object, "it");
                ((LinkedHashSet)this.target).add(object);
                state = Unit.INSTANCE;
                break;
            }
            case 23: {
                DelegatingDensity ds = (DelegatingDensity)object;
                Intrinsics.checkNotNullParameter(ds, "$this$null");
                DensityState ms = (DensityState)this.target;
                ds.minWidth = ms.minWidth;
                ds.minHeight = ms.minHeight;
                ds.maxWidth = ms.maxWidth;
                ds.maxHeight = ms.maxHeight;
                ds.ratio = ms.ratio;
                ds.startTime = ms.startTime;
                SizeHolder sizeHolder = ms.sizeHolder;
                Intrinsics.checkNotNullParameter(sizeHolder, "<set-?>");
                ds.sizeHolder = sizeHolder;
                ds.changed = ms.changed;
                ds.timestampA = ms.timestampA;
                ds.timestampB = ms.timestampB;
                state = Unit.INSTANCE;
                break;
            }
            case 22: {
                SemanticsConfiguration configuration = (SemanticsConfiguration)object;
                Intrinsics.checkNotNullParameter(configuration, "$this$fakeSemanticsNode");
                SemanticsHelper.applyConfig(configuration, ((NodeProvider)this.target).config);
                state = Unit.INSTANCE;
                break;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(object, "value");
                ((StreamsStager)this.target).emit(object);
                state = Unit.INSTANCE;
                break;
            }
            case 20: {
                Throwable t = (Throwable)object;
                CancellationException originException = Checks.cancellationException("Recomposer effect job completed", t);
                ChangeTracker gmt = (ChangeTracker)this.target;
                // If a job still runs, the state moves to ShuttingDown and the job is cancelled,
                // with the last step left to its completion handler; with no job, the cause is
                // stored and the state goes straight to ShutDown.
                synchronized (gmt.lock) {
                    Job job = gmt.job;
                    if (job != null) {
                        gmt.stateFlow.setValue(RecomposerState.ShuttingDown);
                        job.cancel(originException);
                        gmt.recomposeJob = null;
                        job.invokeOnCompletion(new RecomposerAction(18, gmt, t));
                    } else {
                        gmt.closeCause = originException;
                        gmt.stateFlow.setValue(RecomposerState.ShutDown);
                    }
                }
                state = Unit.INSTANCE;
                break;
            }
            case 19: {
                PrivacySheetParams.Action action = (PrivacySheetParams.Action)object;
                Intrinsics.checkNotNullParameter(action, "action");
                PrivacySheetDialog.access$onActionClicked((PrivacySheetDialog)this.target, action);
                state = Unit.INSTANCE;
                break;
            }
            case 18: {
                String mediaUrl = (String)object;
                Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
                File file = ((MediaFileCacheManager)this.target).getResourceCacheFile$bidmachine_android_sdk_bd_3_7_1(mediaUrl);
                if (file != null) {
                    state = new Pair(mediaUrl, file);
                    break;
                }
                // A URL with no cached file maps to null instead of a pair.
                state = null;
                break;
            }
            case 17: {
                Throwable t = (Throwable)object;
                ((ListenableFuture)this.target).cancel(false);
                state = Unit.INSTANCE;
                break;
            }
            case 16: {
                Throwable t = (Throwable)object;
                FutureCompletion completion = (FutureCompletion)this.target;
                // A null throwable means normal completion, and the future must already be done
                // then, else "Failed requirement." is thrown. Cancellation cancels the future with
                // interrupt; any other failure is unwrapped one level to its cause when it has
                // one.
                if (t == null) {
                    if (!completion.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (t instanceof CancellationException) {
                    completion.future.cancel(true);
                } else {
                    ResultFuture resultFuture = completion.future;
                    Throwable throwable = t.getCause();
                    if (throwable == null) {
                        throwable = t;
                    }
                    resultFuture.setException(throwable);
                }
                state = Unit.INSTANCE;
                break;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(object, "it");
                RefreshCycle cycle = (RefreshCycle)this.target;
                state = Unit.INSTANCE;
                cycle.offer(state);
                break;
            }
            case 14: {
                InvalidationScope invalidationScope = (InvalidationScope)object;
                Intrinsics.checkNotNullParameter(invalidationScope, "invalid");
                int scopeToken;
                synchronized (ObjectIdFactory.LOCK) {
                    // The id is taken under a shared lock so concurrent callers never get the same one.
                    scopeToken = ObjectIdFactory.getInstance().nextId();
                }
                state = new ScopeToken(scopeToken, invalidationScope, (Function1)this.target);
                break;
            }
            case 13: {
                TextStyleRequest tsr = (TextStyleRequest)object;
                Intrinsics.checkNotNullParameter(tsr, "it");
                FontResolver fr = (FontResolver)this.target;
                FontWeight weight = tsr.weight;
                int n = tsr.fontStyle;
                int n2 = tsr.fontSynthesis;
                Object techName = tsr.techName;
                Intrinsics.checkNotNullParameter(weight, "fontWeight");
                // The request is rebuilt with its first field null and the other fields copied.
                state = fr.resolve(new TextStyleRequest(null, weight, n, n2, techName)).typeface;
                break;
            }
            case 12: {
                FocusProperties properties = (FocusProperties)object;
                Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
                // Focus is allowed for every state except 1.
                properties.canFocus = ((FocusStateHolder)((FocusStateSourceImpl)this.target).stateRef.getValue()).state != 1;
                state = Unit.INSTANCE;
                break;
            }
            case 11: {
                FocusTarget destination = (FocusTarget)object;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Reaching the starting target means no move, so false is returned; reaching a
                // node without a parent is an error.
                if (destination.equals((FocusTarget)this.target)) {
                    state = Boolean.FALSE;
                    break;
                }
                if (destination.parent == null) {
                    throw new IllegalStateException("Move focus landed at the root.");
                }
                FocusRequests.requestFocus(destination);
                state = Boolean.TRUE;
                break;
            }
            case 10: {
                TransitionScope ts = (TransitionScope)object;
                TransitionHolder holder2 = (TransitionHolder)this.target;
                Intrinsics.checkNotNullParameter(ts, "$this$null");
                EnterExitState enterExitState = EnterExitState.PreEnter;
                EnterExitState preEnter = EnterExitState.Visible;
                object = null;
                // PreEnter to Visible uses the pre-enter content and Visible to PostExit the
                // post-exit content; any other transition, or missing data, yields NONE.
                if (ts.isTransitioning(enterExitState, preEnter)) {
                    TransitionData transitionData = (TransitionData)holder2.preEnterState.getValue();
                    if (transitionData != null) {
                        object = transitionData.content;
                    }
                } else if (ts.isTransitioning(preEnter, EnterExitState.PostExit)) {
                    TransitionData transitionData = (TransitionData)holder2.postExitState.getValue();
                    if (transitionData != null) {
                        object = transitionData.content;
                    }
                } else {
                    object = TransitionDefaults.NONE;
                }
                if (object == null) {
                    object = TransitionDefaults.NONE;
                }
                state = object;
                break;
            }
            case 9: {
                File file = (File)object;
                Intrinsics.checkNotNullParameter(file, "it");
                boolean bl = file.isFile();
                if (bl) {
                    ((Counter)this.target).count++;
                }
                // Returns whether the entry is a regular file, and only those are counted.
                state = bl;
                break;
            }
            case 8: {
                IOException e = (IOException)object;
                ((ErrorState)this.target).failed = true;
                state = Unit.INSTANCE;
                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((IOException)object, "it");
                ((StreamState)this.target).ioFailed = true;
                state = Unit.INSTANCE;
                break;
            }
            case 6: {
                Throwable t = (Throwable)object;
                ChoreographerHolder.choreographer.removeFrameCallback((FrameCallbackImpl)this.target);
                state = Unit.INSTANCE;
                break;
            }
            case 5: {
                Throwable t = (Throwable)object;
                LoadRequestState executor = (LoadRequestState)this.target;
                kotlin.Lazy adLoadListener = executor.listener;
                // The outcome is completed with a failure only when a throwable is passed; null
                // adds nothing.
                if (t != null) {
                    executor.outcome.complete(new LoadFailure(t));
                }
                // Closed only when already initialized, so completion does not create the listener
                // value just to close it.
                if (adLoadListener.isInitialized()) {
                    ((ClosableResource)adLoadListener.getValue()).close();
                }
                state = Unit.INSTANCE;
                break;
            }
            case 4: {
                LayoutRequest request = (LayoutRequest)object;
                Intrinsics.checkNotNullParameter(request, "it");
                ((LayoutNode)this.target).A(request);
                state = Unit.INSTANCE;
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)object, "$this$DisposableEffect");
                DelegatingStore store = (DelegatingStore)this.target;
                state = new EffectDisposer(store, 0);
                break;
            }
            case 2: {
                ObservedScope scope = (ObservedScope)object;
                Intrinsics.checkNotNullParameter(scope, "it");
                ObserverHost host = (ObserverHost)this.target;
                // Reads are observed only while the scope is still contained.
                if (scope.snapshotStateScope.contains(scope)) {
                    host.owner.getSnapshotObserver().observeReads(scope, host.observerCallback, new SnapshotObserveAction(scope, host));
                }
                state = Unit.INSTANCE;
                break;
            }
            case 1: {
                AdResponse response = (AdResponse)object;
                Intrinsics.checkNotNullParameter(response, "it");
                Set sc = ((AdResponseAdProcessCallback)this.target).trackedEvents;
                TrackEventType trackEventType = TrackEventType.Show;
                // Set.add returns false for a duplicate, so Show is finished at most once per
                // callback.
                boolean success = sc.add(trackEventType);
                if (success) {
                    response.eventFinish(trackEventType, true);
                }
                state = Unit.INSTANCE;
                break;
            }
            case 0: {
                AdProcessCallback callback = (AdProcessCallback)object;
                Intrinsics.checkNotNullParameter(callback, "it");
                callback.processClickVerified((SystemComponent)this.target);
                state = Unit.INSTANCE;
            }
        }
        return state;
    }
}
