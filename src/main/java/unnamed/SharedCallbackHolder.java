/*
 * One callback object serving many unrelated interfaces: ad SDK listeners, VAST player events,
 * animation spec delegation, a task executor, RecyclerView child removal and a time-sorted list of
 * segment events. Every method works on the single target field and casts it to the type it needs,
 * so an instance supports only the methods matching what it was built with. The int constructor
 * picks a fresh container for target, and getInstance lazily keeps one instance whose target is a
 * thread pool, which execute and post rely on. The segment methods share an ArrayList of
 * SegmentEvent ordered by start time, which insertEvent maintains.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.vungle.ads.BidTokenCallback;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAd;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdListener;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastViewListener;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SharedCallbackHolder implements AdCallback, ViewCallback, StateCallback, VastViewListener,
        ReadyCallback, BidTokenCallback, Yodo1MasInterstitialAdListener,
        io.bidmachine.rendering.internal.controller.g {

    public static SharedCallbackHolder instance;

    public static SharedCallbackHolder getInstance() {
        if (instance == null) {
            // The first call creates the shared instance with code 15, so its target is the thread
            // pool that execute casts to; later calls return that same instance.
            instance = new SharedCallbackHolder(15);
        }
        return instance;
    }

    /**
     * The one object every method works on; each method casts it to its own expected type, so
     * calling a method whose type does not match target throws ClassCastException.
     */
    public Object target;

    public SharedCallbackHolder(Object target) {
        this.target = target;
    }

    public SharedCallbackHolder() {
    }

    /**
     * Codes 5, 7, 8 and 15 pick a single-thread executor, an ObjectPool built with 10, a
     * SparseArray and a thread pool; any other code gives an empty ArrayList, the form clear and
     * the segment methods expect.
     */
    public SharedCallbackHolder(int i) {
        switch (i) {
            case 5:
                this.target = Executors.newSingleThreadExecutor();
                return;
            case 7:
                this.target = new ObjectPool(10);
                return;
            case 8:
                this.target = new SparseArray();
                return;
            case 15:
                // Zero core threads, no upper bound and a SynchronousQueue: each task goes
                // straight to an idle thread or a new one, and idle threads end after 30 seconds.
                this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new SynchronousQueue(), new PriorityThreadFactory(1));
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    @Override
    public void a() {
        ((io.bidmachine.rendering.internal.view.f) this.target).a();
    }

    @Override
    public void onAdLoaded() {
        // Stores second under third's id in the registry map held in first, replacing any value
        // already held for that id.
        DispatchRunnable9 runnable = (DispatchRunnable9) this.target;
        ((ConcurrentHashMap) ((RegistryHolder) runnable.first).map).put(((KeyHolder) runnable.third).id, (ValueHolder) runnable.second);
    }

    @Override
    public void onBidTokenCollected(String bidToken) {
        // Logs the token, then passes it to the SignalCallbacks held in target.
        LogUtil.info("Liftoff Monetize bidding token=", bidToken, VungleMediationAdapter.TAG);
        ((SignalCallbacks) this.target).onSuccess(bidToken);
    }

    @Override
    public void onBidTokenError(String bidToken) {
        // Reports code 108 with a fixed message through the SignalCallbacks in target, after
        // logging it as a warning.
        AdError adError = new AdError(108, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle");
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        ((SignalCallbacks) this.target).onFailure(adError);
    }

    @Override
    public void a(BrokenCreativeEvent brokenCreativeEvent) {
        Intrinsics.checkNotNullParameter(brokenCreativeEvent, "brokenCreativeEvent");
        io.bidmachine.rendering.internal.view.f view = (io.bidmachine.rendering.internal.view.f) this.target;
        io.bidmachine.rendering.internal.view.f.a(view, brokenCreativeEvent);
    }

    @Override
    public void onClick(VastView view, VastRequest vastRequest, IabClickCallback iabClickCallback, String s) {
        VastActivity activity = (VastActivity) this.target;
        if (VastActivity.a(activity) != null) {
            VastActivity.a(activity).onVastClick(activity, vastRequest, iabClickCallback, s);
        }
    }

    @Override
    public void onComplete(VastView view, VastRequest vastRequest) {
        VastActivity activity = (VastActivity) this.target;
        if (VastActivity.a(activity) != null) {
            VastActivity.a(activity).onVastComplete(activity, vastRequest);
        }
    }

    @Override
    public void onFinish(VastView view, VastRequest vastRequest, boolean finished) {
        VastActivity.a((VastActivity) this.target, vastRequest, finished);
    }

    @Override
    public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {
        ((Yodo1Adapter) this.target).notifyClosed();
    }

    @Override
    public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
        // A load failure reports the error and then sets state flags (false, false), where a
        // successful load sets (false, true).
        Yodo1Adapter.reportError((Yodo1Adapter) this.target, "INTERSTITIAL_LOAD_FAILED", error);
        ((Yodo1Adapter) this.target).notifyState(false, false);
    }

    @Override
    public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
        final Yodo1Adapter adapter = ((Yodo1Adapter) this.target);
        // An open failure reports the error and then closes, as onInterstitialAdClosed does.
        Yodo1Adapter.reportError(adapter, "INTERSTITIAL_OPEN_FAILED", error);
        adapter.notifyClosed();
    }

    @Override
    public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
        ((Yodo1Adapter) this.target).notifyState(false, true);
    }

    @Override
    public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {

    }

    @Override
    public void onOrientationRequested(VastView view, VastRequest vastRequest, int orientation) {
        int forceOrientation = vastRequest.getForceOrientation();
        // A force orientation of 0 or more overrides the one the view asked for; -1 keeps the
        // request. E.g. force 1 with request 0 gives 1.
        int requested = forceOrientation > -1 ? forceOrientation : orientation;
        VastActivity.a((VastActivity) this.target, requested);
    }

    @Override
    public void onShowFailed(VastView view, VastRequest vastRequest, IabError error) {
        VastActivity.a((VastActivity) this.target, vastRequest, error);
    }

    @Override
    public void onShown(VastView view, VastRequest vastRequest) {
        VastActivity activity = (VastActivity) this.target;
        if (VastActivity.a(activity) != null) {
            VastActivity.a(activity).onVastShown(activity, vastRequest);
        }
    }

    @Override
    public void a(PrivacySheetParams privacySheetParams) {
        Intrinsics.checkNotNullParameter(privacySheetParams, "privacySheetParams");
    }

    @Override
    public void a(SystemComponent systemComponent) {
    }

    @Override
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    @Override
    public boolean isFinished() {
        ((VectorizedAnimationSpec) this.target).getClass();
        // getClass throws NullPointerException when target is null; otherwise the result is always
        // false.
        return false;
    }

    @Override
    public VectorValue endVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // Each animation method checks every vector argument for null and then delegates unchanged
        // to the VectorizedAnimationSpec in target.
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((VectorizedAnimationSpec) this.target).endVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public VectorValue valueAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((VectorizedAnimationSpec) this.target).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public VectorValue velocityAtNanos(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((VectorizedAnimationSpec) this.target).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long durationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((VectorizedAnimationSpec) this.target).durationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
        ((io.bidmachine.rendering.internal.view.f) this.target).a();
    }

    @Override
    public void e() {
        io.bidmachine.rendering.internal.view.f.a((io.bidmachine.rendering.internal.view.f) this.target).c();
    }

    @Override
    public void c() {
    }

    @Override
    public void f() {
        io.bidmachine.rendering.internal.view.f.a((io.bidmachine.rendering.internal.view.f) this.target).a();
    }

    public void execute(Task task) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.target;
        // Tasks are dropped without error when target is null or the pool has been shut down.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(task);
        }

    }

    public void post(Runnable runnable) {
        // Wraps the runnable with priority 1 and hands it to execute.
        PrioritizedRunnable prioritized = new PrioritizedRunnable(runnable, 1);
        (Long.valueOf(System.currentTimeMillis() / 1000L)).intValue();
        this.execute(prioritized);
    }

    // Tells the RecyclerView the child at the given index is detached, then removes it. The view,
    // its adapter and its child attach-state listeners learn of it through the package-private
    // dispatchChildDetached, reached by reflection.
    public void removeViewAt(int index) {
        RecyclerView view = (RecyclerView) this.target;
        View child = view.getChildAt(index);
        if (child != null) {
            try {
                java.lang.reflect.Method dispatchChildDetached = RecyclerView.class.getDeclaredMethod("dispatchChildDetached", View.class);
                dispatchChildDetached.setAccessible(true);
                dispatchChildDetached.invoke(view, child);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Clears any running animation on the child before it leaves the view.
            child.clearAnimation();
        }
        view.removeViewAt(index);
    }

    /**
     * Events are kept sorted by timeUs, and an end time equal to -9223372036854775807L means the
     * event never ends. Returns the fallback RegularImmutableList.EMPTY when no event has started yet or the latest
     * started one has ended.
     */
    @Override
    public ImmutableList getSegmentAt(long timeUs) {
        // index counts the events starting at or before timeUs, so index - 1 is the latest started
        // event. E.g. starts 0, 100, 200 and time 150 give index 2, the event at 100.
        int index = this.findInsertionIndex(timeUs);
        if (index == 0) {
            MediaLoadDataHolder holder = ImmutableList.DEFAULT;
            return RegularImmutableList.EMPTY;
        } else {
            SegmentEvent event = (SegmentEvent) ((ArrayList) this.target).get(index - 1);
            long endTimeUs = event.endTimeUs;
            // The end is exclusive: at timeUs equal to endTimeUs the event is already over.
            if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
                MediaLoadDataHolder holder = ImmutableList.DEFAULT;
                return RegularImmutableList.EMPTY;
            } else {
                return event.segments;
            }
        }
    }

    @Override
    public long findNextEventTime(long timeUs) {
        // Returns the nearest start or end boundary strictly after timeUs, or Long.MIN_VALUE when
        // none remains.
        if (((ArrayList) this.target).isEmpty()) {
            return Long.MIN_VALUE;
        } else if (timeUs < ((SegmentEvent) ((ArrayList) this.target).get(0)).timeUs) {
            return ((SegmentEvent) ((ArrayList) this.target).get(0)).timeUs;
        } else {
            int i = 1;

            while (i < ((ArrayList) this.target).size()) {
                SegmentEvent event = (SegmentEvent) ((ArrayList) this.target).get(i);
                long startTimeUs = event.timeUs;
                long nextTimeUs = event.timeUs;
                if (timeUs < startTimeUs) {
                    // Between two starts, the earlier event's finite end wins if it falls after
                    // timeUs and before the next start. E.g. events (0, end 50) and (100, open):
                    // time 20 gives 50, time 60 gives 100.
                    long previousEndTimeUs = ((SegmentEvent) ((ArrayList) this.target).get(i - 1)).endTimeUs;
                    return previousEndTimeUs != -9223372036854775807L && previousEndTimeUs > timeUs && previousEndTimeUs < nextTimeUs ? previousEndTimeUs : nextTimeUs;
                }
                ++i;
            }

            // Past the last start only that event's finite end can still lie ahead; otherwise
            // nothing does.
            long lastEndTimeUs = ((SegmentEvent) DelayHelper.getLast((ArrayList) this.target)).endTimeUs;
            return lastEndTimeUs != -9223372036854775807L && timeUs < lastEndTimeUs ? lastEndTimeUs : Long.MIN_VALUE;
        }
    }

    /**
     * Linear scan for the first event starting strictly after timeUs; returns the list size when
     * none does, and 0 for an empty list.
     */
    public int findInsertionIndex(long timeUs) {
        for (int i = 0; i < ((ArrayList) this.target).size(); ++i) {
            if (timeUs < ((SegmentEvent) ((ArrayList) this.target).get(i)).timeUs) {
                return i;
            }
        }
        return ((ArrayList) this.target).size();
    }

    @Override
    public long findPreviousEventTime(long timeUs) {
        // Returns the latest boundary at or before timeUs, or the sentinel -9223372036854775807L
        // when the list is empty or timeUs precedes the first start.
        if (!((ArrayList) this.target).isEmpty() && timeUs >= ((SegmentEvent) ((ArrayList) this.target).get(0)).timeUs) {
            int i = 1;

            while (i < ((ArrayList) this.target).size()) {
                long startTimeUs = ((SegmentEvent) ((ArrayList) this.target).get(i)).timeUs;
                // A time equal to a later event's start returns that start directly.
                if (timeUs == startTimeUs) {
                    return startTimeUs;
                } else if (timeUs < startTimeUs) {
                    SegmentEvent previous = (SegmentEvent) ((ArrayList) this.target).get(i - 1);
                    // The earlier event's end counts once reached, else its start. E.g. events (0,
                    // end 50) and (100, open): time 70 gives 50, time 30 gives 0.
                    return previous.endTimeUs != -9223372036854775807L && previous.endTimeUs <= timeUs ? previous.endTimeUs : previous.timeUs;
                } else {
                    ++i;
                }
            }

            SegmentEvent last = (SegmentEvent) DelayHelper.getLast((ArrayList) this.target);
            // Beyond the last start, its end applies once reached; an open end leaves the last
            // start.
            return last.endTimeUs != -9223372036854775807L && timeUs >= last.endTimeUs ? last.endTimeUs : last.timeUs;
        } else {
            return -9223372036854775807L;
        }
    }

    @Override
    public void discardBefore(long timeUs) {
        // Removes events that ended before timeUs but keeps the latest started one while it is
        // open or ends at or after timeUs. E.g. starts 0 (end 50), 100 (end 150), 200: discarding
        // at 120 keeps 100 and 200; at 160 only 200 remains.
        int index = this.findInsertionIndex(timeUs);
        if (index != 0) {
            SegmentEvent previous = (SegmentEvent) ((ArrayList) this.target).get(index - 1);
            long endTimeUs = previous.endTimeUs;
            ((ArrayList) this.target).subList(0, endTimeUs == -9223372036854775807L || endTimeUs >= timeUs ? index - 1 : index).clear();
        }
    }

    @Override
    public boolean insertEvent(SegmentEvent event, long currentTimeUs) {
        long startTimeUs = event.timeUs;
        // A start equal to the sentinel throws IllegalArgumentException.
        androidx.media3.common.util.Assertions.checkArgument(startTimeUs != -9223372036854775807L);
        // Starts true only if the new event is active at currentTimeUs, using the same exclusive
        // end as getSegmentAt.
        boolean shownNow = startTimeUs <= currentTimeUs && (event.endTimeUs == -9223372036854775807L || currentTimeUs < event.endTimeUs);

        // Walks from the back and inserts after the last event starting at or before the new one,
        // so equal starts keep arrival order.
        for (int i = ((ArrayList) this.target).size() - 1; i >= 0; --i) {
            if (startTimeUs >= ((SegmentEvent) ((ArrayList) this.target).get(i)).timeUs) {
                ((ArrayList) this.target).add(i + 1, event);
                return shownNow;
            }

            // A later-starting event that has already begun by currentTimeUs takes over display,
            // so the new one is not shown. E.g. starts 0 and 100, inserting 50 at current 120
            // returns false.
            if (((SegmentEvent) ((ArrayList) this.target).get(i)).timeUs <= currentTimeUs) {
                shownNow = false;
            }
        }

        ((ArrayList) this.target).add(0, event);
        return shownNow;
    }
}
