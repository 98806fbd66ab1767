/*
 * Drives dispatch cases end to end under Robolectric through the program classes that post them.
 * The cases are an ExoPlayer analytics event, a provider handed to a waiting callback, fetching
 * the audio manager from a looper thread, filling autofill values, and two GAM ad callbacks that
 * hop to a background thread. Tests that post to the main looper idle its shadow before asserting,
 * because Robolectric's paused looper runs nothing on its own. Tests that cross threads block on a
 * CompletableFuture with a ten-second limit, so a lost callback fails instead of hanging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;
import android.view.autofill.AutofillValue;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The chunk-4 dispatchers' cases that the program's own classes post, run through those classes. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** EventDispatcher posts ActionRunnable 17: the player's analytics listeners hear audio disabled. */
    @Test
    public void audioDisabledReachesThePlayersAnalyticsListener() {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        AtomicReference<DecoderCounters> heard = new AtomicReference<>();
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioDisabled(EventTime eventTime, DecoderCounters counters) {
                heard.set(counters);
            }
        });
        DecoderCounters counters = new DecoderCounters();
        // dispatch posts to the main-looper handler rather than calling the listener directly, so
        // nothing is heard until the looper is idled.
        new EventDispatcher(new Handler(Looper.getMainLooper()), new SurfaceListenerRef(player)).dispatch(counters);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very counters object to arrive, not an equal one.
        assertSame(counters, heard.get());
        player.release();
    }

    /** ActionRunnable 26 hands the first provider to the callback waiting for it, and needs none waiting. */
    @Test
    public void firstProviderReachesTheWaitingCallback() {
        ProviderHolder holder = new ProviderHolder();
        AtomicReference<ValueProvider> received = new AtomicReference<>();
        // The pending callback records whatever provider it receives.
        holder.pendingCallback = received::set;
        ValueProvider provider = () -> "value";
        new ActionRunnable(26, holder, provider).run();
        assertSame(provider, received.get());
        // A fresh holder has no pending callback; this run passes as long as it does not throw.
        new ActionRunnable(26, new ProviderHolder(), provider).run();
    }

    /** Off the main thread, getAudioManager fetches the service through ActionRunnable 15 and waits for it. */
    @Test
    public void audioManagerIsFetchedForALooperThread() throws Exception {
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        CompletableFuture<AudioManager> result = new CompletableFuture<>();
        // The call runs on the HandlerThread's looper so it takes the off-main-thread route, and
        // the future carries the result back to the test thread.
        new Handler(thread.getLooper()).post(() -> result.complete(PlatformUtils.getAudioManager(context)));
        AudioManager audioManager = result.get(10, TimeUnit.SECONDS);
        assertNotNull(audioManager);
        // The same instance is left in the static audioManager field.
        assertSame(audioManager, PlatformUtils.audioManager);
        // quit stops the looper so the thread does not outlive the test.
        thread.quit();
    }

    /** A text autofill value reaches the node registered under its id. */
    @Test
    public void autofillTextFillsItsRegisteredNode() {
        AutofillNodeTree tree = new AutofillNodeTree();
        List<String> filled = new ArrayList<>();
        // The node is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE explicitly.
        tree.nodes.put(7, text -> {
            filled.add(text);
            return kotlin.Unit.INSTANCE;
        });
        SparseArray<AutofillValue> values = new SparseArray<>();
        // The value is put under the same id 7 the node was registered with, which is how it finds
        // its node.
        values.put(7, AutofillValue.forText("Ada"));
        PlatformUtils.fillAutofillValues(new AutofillHost(tree), values);
        // Exactly one entry shows the text was delivered once, to the matching node only.
        assertEquals(Arrays.asList("Ada"), filled);
    }

    /**
     * A loaded GAM rewarded ad registers PaidEventDispatcher: the paid event goes through
     * DispatchRunnable7 (kind 19) on the ad's background thread, sets the price and reaches the listener.
     */
    @Test
    public void paidEventOfALoadedGamAdReachesItsListener() throws Exception {
        CompletableFuture<InternalAd> paid = new CompletableFuture<>();
        InternalAdListener listener = new InternalAdListener() {
            @Override
            public void onAdDestroyed(InternalAd ad, boolean expired) {
            }

            @Override
            public void onAdExpired(InternalAd ad) {
            }

            @Override
            public void onAdShown(InternalAd ad) {
            }

            @Override
            public void onPaidEvent(InternalAd ad) {
                paid.complete(ad);
            }
        };
        // Only the ad unit and the listener are given; the other three arguments are null.
        GamRewardedAd ad = new GamRewardedAd(null, null, null,
                new Waterfall.Configuration.AdUnit("ca-app-pub-3940256099942544/5224354917", null), listener);
        ad.loadAd(context, new InternalLoadListener() {
            @Override
            public void onAdLoaded(InternalAd loaded, InternalAdLoadData loadData) {
            }

            @Override
            public void onAdLoadFailed(InternalAd failed, BMError error) {
            }
        });
        // Runs the load callbacks posted to the main looper so the rewarded ad and its paid-event
        // listener are set before the next line reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // AdValue takes its amount in micros: 1,500,000 divided by 1,000,000 gives the price of
        // 1.5 asserted below.
        ad.rewardedAd.getOnPaidEventListener().onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1_500_000));
        // The paid callback arrives on the ad's background thread, so the test blocks on the
        // future rather than idling a looper.
        assertSame(ad, paid.get(10, TimeUnit.SECONDS));
        assertEquals(1.5, ad.getPrice(), 0.0);
    }

    /**
     * A dynamic GAM banner wrapper's ad loads: AdListenerAdapter (id 0) posts DispatchRunnable3 (kind
     * 19) on the wrapper's background thread, and the load listener hears of the wrapper.
     */
    @Test
    public void loadOfADynamicGamBannerReachesItsLoadListener() throws Exception {
        CompletableFuture<InternalAd> loaded = new CompletableFuture<>();
        AdWrapperA wrapper = new AdWrapperA();
        // The wrapper gets a real AdManagerAdView before the load callback fires.
        wrapper.adView = new AdManagerAdView(context);
        new AdListenerAdapter(0, wrapper, new InternalLoadListener() {
            @Override
            public void onAdLoaded(InternalAd ad, InternalAdLoadData loadData) {
                loaded.complete(ad);
            }

            @Override
            public void onAdLoadFailed(InternalAd ad, BMError error) {
                // A failure completes the future exceptionally, so get below throws at once
                // instead of waiting out the timeout.
                loaded.completeExceptionally(new AssertionError(error));
            }
        }).onAdLoaded();
        assertSame(wrapper, loaded.get(10, TimeUnit.SECONDS));
    }
}
