/*
 * Drives the engine's ad features by posting events straight onto an EventBus and checks what each
 * produces: the ltv database row LtvAdFlow writes, HighCpmRevenueTracker's revenue and limit
 * checks, the time limit and click threshold that FeatureManager starts for a fullscreen ad, and
 * the muting of a video ad's player. Before each test the SDK config is fetched from the shipped
 * asset folder through a local AdQualityConfigServer and the sync is then cancelled; afterwards
 * the config, a preference flag and the server are reset. Tests that need the whole engine start
 * it with EngineStart and stop it in finally.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.database.Cursor;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.ltv.LtvAdFlow;
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad features as the engine joins them: each one's events collected on the ad's event bus. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlowsTest {
    /**
     * Created per test in configure() and closed in stop().
     */
    private AdQualityConfigServer server;
    /**
     * A fresh bus for each test; every feature under test collects from it and is fed through it.
     */
    private EventBus bus;

    /** The SDK's configs fetched from the shipped files, as at init. */
    @Before
    public void configure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MibeFen.initialize(app);
        server = new AdQualityConfigServer(Paths.get("src/main/assets/ad-quality"), 0);
        // Points the app's ad_quality_config_url meta-data at this server before AHConfig is
        // initialized, as EngineStart does, so the fetch below reads the shipped files.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
        BlockingQueue<SyncStatus> results = new ArrayBlockingQueue<>(4);
        AHConfig.INSTANCE.initialize(Dispatchers.getIO(), Dispatchers.getDefault(), results::add);
        // Waits up to 20 s for the first sync status; the status is not checked, so a timeout or
        // failed fetch shows up later as failing assertions.
        results.poll(20, TimeUnit.SECONDS);
        // The running sync is cancelled once the first result is in; stop() sets the status back
        // to SUCCESS.
        ConfigCoroutineSynchronizerKt.cancelSync();
        bus = new EventBus(ScopeProvider.INSTANCE.getNewScope());
    }

    @After
    public void stop() {
        bus.releaseResources();
        // The same reset EngineStart.stop makes, plus clearing ge_sdk_c_exist as EngineStart does
        // before it starts the engine.
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        AHConfig.INSTANCE.getSdkConfig().setConfig(new JSONObject());
        SdkPreferences.getInstance().remove("ge_sdk_c_exist");
        server.close();
    }

    /**
     * Blocks until the bus runs this post's callback, up to 5 s, so each test's events are handed
     * over one by one in the order written.
     */
    private void post(AdEventType event, Object data) throws InterruptedException {
        CountDownLatch delivered = new CountDownLatch(1);
        bus.post(event, data, () -> {
            delivered.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }

    /**
     * Checks every 50 ms for at most 100 tries, about 5 s, then asserts once more so a condition
     * that is still false fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void ltvRecordFollowsTheAdFromItsParamsToItsClose() throws Exception {
        // The flow's event handlers are filled in and its filters set up before collectAll
        // registers them all on the bus.
        LtvAdFlow flow = (LtvAdFlow) new LtvAdFlow(AdFormat.INTERSTITIAL).create(() -> Unit.INSTANCE);
        flow.fillEventsData();
        flow.monitorFilters();
        bus.collectAll(flow.getEventsData());

        // The impression UUID that keys the ltv row comes from this params object, which also
        // carries the format, the mediation and network, and the creative id.
        AdDataTypeSetter params = new AdDataTypeSetter("unit-1", null);
        params.setAdFormat(AdFormat.INTERSTITIAL);
        params.setMediationSdk(AdSdk.MAX);
        params.setAdNetworkSdk(AdSdk.MOLOCO);
        params.setCreativeId("creative-7");
        // Posted in an ad's order: params, display, one click, revenue, close; getFinished is
        // awaited only after the close.
        post(AdEventType.ON_PARAMS_READY, params);
        post(AdEventType.ON_AD_DISPLAYED, null);
        post(AdEventType.ON_AD_CLICKED, null);
        // The row keeps both revenue fields as given: 2.5 and "exact".
        post(AdEventType.ON_REVENUE_EXTRACTED, new JSONObject().put("revenue", 2.5).put("precision", "exact"));
        post(AdEventType.ON_AD_CLOSED, null);
        waitFor(() -> flow.getFinished().get());

        try (Cursor row = SdkDatabase.Companion.getInstance().getReadableDatabase().rawQuery(
                "SELECT imp_id, creative_id, padf, mediation, ad_network, ad_clicks, revenue, precision, ad_display_ts, ad_close_ts FROM ltv WHERE imp_id = ?",
                new String[] {params.getImpressionUuid().toString()})) {
            // The query is by imp_id, so one count means exactly one row for this impression.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(params.getImpressionUuid().toString(), row.getString(0));
            assertEquals("creative-7", row.getString(1));
            // padf, mediation and ad_network hold the enums' ids, not their names.
            assertEquals(AdFormat.INTERSTITIAL.getId(), row.getInt(2));
            assertEquals(AdSdk.MAX.getId(), row.getInt(3));
            assertEquals(AdSdk.MOLOCO.getId(), row.getInt(4));
            // One click was posted, so ad_clicks is 1.
            assertEquals(1, row.getInt(5));
            assertEquals(2.5, row.getDouble(6), 0.0);
            assertEquals("exact", row.getString(7));
            // Timestamps are only checked for order: display set, close at or after it.
            assertTrue(row.getLong(8) > 0);
            assertTrue(row.getLong(9) >= row.getLong(8));
        }
    }

    @Test
    public void ltvRecordOfABannerTakesItsLoadTimeAsItsDisplayTime() throws Exception {
        LtvAdFlow flow = (LtvAdFlow) new LtvAdFlow(AdFormat.BANNER).create(() -> Unit.INSTANCE);
        flow.fillEventsData();
        // Unlike the interstitial test, monitorFilters is not called.
        bus.collectAll(flow.getEventsData());

        AdDataTypeSetter params = new AdDataTypeSetter("unit-2", null);
        params.setAdFormat(AdFormat.BANNER);
        // ON_AD_LOADED comes even before the params, yet its time still lands in the row; no
        // ON_AD_DISPLAYED is posted, and the display time equals the load time.
        post(AdEventType.ON_AD_LOADED, null);
        post(AdEventType.ON_PARAMS_READY, params);
        post(AdEventType.ON_AD_CLOSED, null);
        waitFor(() -> flow.getFinished().get());

        try (Cursor row = SdkDatabase.Companion.getInstance().getReadableDatabase().rawQuery(
                "SELECT ad_loaded_ts, ad_display_ts FROM ltv WHERE imp_id = ?",
                new String[] {params.getImpressionUuid().toString()})) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertTrue(row.getLong(0) > 0);
            assertEquals(row.getLong(0), row.getLong(1));
        }
    }

    @Test
    public void highCpmRevenueIsTheReportedOneOnlyWhenPreciseAndIsComparedWithTheFormatsLimit() throws Exception {
        MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.INTERSTITIAL, true);
        // Built with the bus, so it takes up ON_REVENUE_EXTRACTED posts; with no revenue data yet
        // it reads 1000.
        HighCpmRevenueTracker max = new HighCpmRevenueTracker(bus, AdFormat.INTERSTITIAL, AdSdk.MAX, AdSdk.MOLOCO, null);
        assertEquals(1000.0, max.getRevenue(), 0.0);
        // Worked case: "exact" with 2.5 gives 2.5, under AdSdk.MOLOCO's limit; setting "estimated"
        // makes it read 1000 again, which exceeds the limit.
        post(AdEventType.ON_REVENUE_EXTRACTED, new JSONObject().put("precision", "exact").put("revenue", 2.5));
        assertEquals(2.5, max.getRevenue(), 0.0);
        assertFalse(max.isHighCpmExceeded());
        max.setRevenueData(new JSONObject().put("precision", "estimated").put("revenue", 2.5));
        assertEquals(1000.0, max.getRevenue(), 0.0);
        assertTrue(max.isHighCpmExceeded());

        // These trackers get no bus, only the revenue JSON passed when built; the reported revenue
        // is kept for "BID" with AdSdk.LEVELPLAY and for "3" with AdSdk.ADMOB.
        JSONObject bid = new JSONObject().put("precision", "BID").put("revenue", 7.0);
        assertEquals(7.0, new HighCpmRevenueTracker(null, AdFormat.INTERSTITIAL, AdSdk.LEVELPLAY, AdSdk.MOLOCO, bid).getRevenue(), 0.0);
        JSONObject precise = new JSONObject().put("precision", "3").put("revenue", 4.0);
        assertEquals(4.0, new HighCpmRevenueTracker(null, AdFormat.INTERSTITIAL, AdSdk.ADMOB, AdSdk.MOLOCO, precise).getRevenue(), 0.0);
        // A network without a limit in the config is never high-CPM.
        assertFalse(new HighCpmRevenueTracker(null, AdFormat.INTERSTITIAL, AdSdk.MAX, AdSdk.PANGLE, null).isHighCpmExceeded());
    }

    /** The ad features of one interstitial from MAX's MOLOCO line, as an adapter starts them; the bus's blocks are kept. */
    private FeatureManager startFeatures(Activity adActivity, List<Object> blocked) {
        // Enables interstitials and reloads the time limit and click threshold managers from the
        // config fetched in configure().
        MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.INTERSTITIAL, true);
        MibeFenInternal.INSTANCE.getTimeLimitManager().reload();
        MibeFenInternal.INSTANCE.getClickThresholdManager().reload();
        // ON_AD_BLOCKED carries an array of reasons; each is added to blocked on its own so a test
        // can count a single reason.
        bus.<Object[]>collect(AdEventType.ON_AD_BLOCKED, reasons -> {
            blocked.addAll(java.util.Arrays.asList(reasons));
            return Unit.INSTANCE;
        });
        // The activity list names the class of the activity the tests build, and the last argument
        // hands that activity over; no player adapter is passed (null), unlike the muting tests.
        return new FeatureManager(new FeaturesParams(bus, ScopeProvider.INSTANCE.getNewScope(), AdSdk.MOLOCO,
                Collections.singletonList(FullScreenTrackingTest.AdActivity.class.getName()), AdFormat.INTERSTITIAL,
                AdSdk.MAX, "unit-1", null, () -> adActivity));
    }

    @Test
    public void theTimeLimitClosesTheAdsActivityWhenTheConfiguredTimeHasPassedAndTellsAHighCpmIncident() throws Exception {
        ForegroundActivityManager.INSTANCE.startTracking();
        // setup() creates, starts and resumes the activity, so it is in the foreground when the
        // features begin.
        Activity adActivity = Robolectric.buildActivity(FullScreenTrackingTest.AdActivity.class).setup().get();
        List<Object> blocked = new CopyOnWriteArrayList<>();
        FeatureManager features = startFeatures(adActivity, blocked);
        assertTrue(features.hasAdFlow());
        List<Object> incidents = new CopyOnWriteArrayList<>();
        bus.<Object>collect(AdEventType.ON_HIGH_CPM_INCIDENT, incident -> {
            incidents.add(incident);
            return Unit.INSTANCE;
        });

        // Revenue comes before the display; "estimated" counts as 1000, which leads to the
        // incident checked at the end.
        post(AdEventType.ON_REVENUE_EXTRACTED, new JSONObject().put("revenue", 2.5).put("precision", "estimated"));
        // The display event carries the activity; the idles below move the main looper on in
        // virtual time instead of sleeping.
        post(AdEventType.ON_AD_DISPLAYED, adActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // MOLOCO's limit is 1 s, under the interstitial minimum of 20 s, which wins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // After 19 s of the 20 s limit the activity is still open; one more second reaches 20 s
        // and finishes it.
        assertFalse(adActivity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(adActivity.isFinishing());
        // The forced close is also reported on the bus as a block with
        // APP_EXPERIENCE_FORCE_CLOSE_AD.
        waitFor(() -> blocked.contains(AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD));
        // An estimated revenue counts as 1000, over MOLOCO's high-CPM limit of 5.
        waitFor(() -> !incidents.isEmpty());
        // The incident is compared field by field: 20, the counted revenue 1000.0, the limit 5.0
        // and "USD".
        assertEquals(new HighCpmRevenueTracker.HighCpmIncidentInfo(20L, 1000.0, 5.0, "USD"), incidents.get(0));
        features.release();
    }

    @Test
    public void theClickThresholdIsReportedOnceWhenReached() throws Exception {
        ForegroundActivityManager.INSTANCE.startTracking();
        Activity adActivity = Robolectric.buildActivity(FullScreenTrackingTest.AdActivity.class).setup().get();
        List<Object> blocked = new CopyOnWriteArrayList<>();
        FeatureManager features = startFeatures(adActivity, blocked);

        // Two clicks, then 200 ms for any early report to arrive: below the threshold nothing is
        // blocked.
        post(AdEventType.ON_AD_CLICKED, null);
        post(AdEventType.ON_AD_CLICKED, null);
        Thread.sleep(200);
        assertFalse(blocked.contains(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD));
        // MOLOCO's threshold is 3 clicks; later clicks report nothing more.
        post(AdEventType.ON_AD_CLICKED, null);
        post(AdEventType.ON_AD_CLICKED, null);
        // Four clicks in all: the third reaches the threshold; after another 200 ms the fourth
        // must still have added no second report.
        waitFor(() -> blocked.contains(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD));
        Thread.sleep(200);
        assertEquals(1, blocked.stream().filter(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD::equals).count());
        // Reaching the threshold also finishes the ad activity, once the main looper runs its
        // queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adActivity.isFinishing());
        features.release();
    }

    /** A video ad's player that a network mutes through setIsQuiet. */
    public static class QuietPlayer {
        /**
         * volatile: set by the muting code and read by the test thread.
         */
        public volatile boolean quiet;

        public void setIsQuiet(boolean quiet) {
            this.quiet = quiet;
        }
    }

    /** The loaded ad object, holding its player. */
    static class VideoAd {
        /**
         * The player is a field of the ad object, so the muter has to reach it from the ad that is
         * posted.
         */
        final QuietPlayer player = new QuietPlayer();
    }

    @Test
    public void theVideoAdsPlayerIsMutedWhenItsDataIsReady() throws Exception {
        // This test needs the whole engine started, unlike the ones above; its server is stopped
        // in finally even when an assertion fails.
        AdQualityConfigServer engineServer = EngineStart.initialized();
        try {
            // The last argument, null here, is where the polling test passes its
            // DynamicPollerParams.
            QuietPlayerAdapter muter = new QuietPlayerAdapter(new PlayerParams(AdSdk.MOLOCO, AdFormat.INTERSTITIAL,
                    AdDataType.UNKNOWN, ScopeProvider.INSTANCE.getNewScope(), ReflectionId.UNCACHEABLE,
                    Dispatchers.getDefault(), Dispatchers.getMain(), null, PlayerConfigOwner.AD, null));
            // The muter goes into the slot that startFeatures leaves null, with no activity list
            // and no activity supplier.
            FeatureManager features = new FeatureManager(new FeaturesParams(bus, ScopeProvider.INSTANCE.getNewScope(),
                    AdSdk.MOLOCO, Collections.emptyList(), AdFormat.INTERSTITIAL, AdSdk.MAX, "unit-1", muter, null));
            // With the muter passed, the manager has a secondary flow.
            assertTrue(features.getFirstSecondaryFlow() != null);

            VideoAd ad = new VideoAd();
            post(AdEventType.ON_AD_PLAYER_DATA_READY, ad);
            // Checked right after post returns, with no wait, so the muting is done by the time
            // the bus runs the post's callback.
            assertTrue(ad.player.quiet);
            features.release();
        } finally {
            EngineStart.stop(engineServer);
        }
    }

    /** Gathers the player durations the bus reports. */
    private BlockingQueue<Object> collectDurations() {
        // Capacity 4 leaves room for more than one report; only the first is read.
        BlockingQueue<Object> durations = new ArrayBlockingQueue<>(4);
        bus.<Object>collect(AdEventType.ON_PLAYER_DURATION_READY, d -> {
            durations.add(d);
            return Unit.INSTANCE;
        });
        return durations;
    }

    /** The first reported duration, letting the main looper run meanwhile; null after about 5 s. */
    private static Object awaitDuration(BlockingQueue<Object> durations) throws InterruptedException {
        Object duration = null;
        for (int i = 0; i < 100 && duration == null; i++) {
            // The main looper is idled each round because the adapter is given
            // Dispatchers.getMain; 100 rounds of 50 ms give about 5 s.
            shadowOf(Looper.getMainLooper()).idle();
            duration = durations.poll(50, TimeUnit.MILLISECONDS);
        }
        return duration;
    }

    /** A video ad holding its ExoPlayer: ready, 30 s long, at full volume. */
    static class ExoVideoAd {
        /**
         * A one-element array so the proxy's handler can change the volume it reports.
         */
        final float[] volume = {1f};
        /**
         * A dynamic proxy answers four ExoPlayer methods; any other call returns null, which for a
         * method with a primitive return type would throw.
         */
        final com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer)
                java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{com.google.android.exoplayer2.ExoPlayer.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVolume": return volume[0];
                        // setVolume stores its float, so the test can read that muting left 0.
                        case "setVolume": volume[0] = (Float) args[0]; return null;
                        case "getPlaybackState": return com.google.android.exoplayer2.Player.STATE_READY;
                        // A ready player 30 000 ms long: the duration the tests expect on the bus.
                        case "getDuration": return 30_000L;
                        default: return null;
                    }
                });
    }

    @Test
    public void theVideoAdsExoPlayerIsMutedAndItsDurationReported() throws Exception {
        AdQualityConfigServer engineServer = EngineStart.initialized();
        try {
            // The same PlayerParams as the QuietPlayer test, passed to AdRequestWrapper.
            AdRequestWrapper muter = new AdRequestWrapper(new PlayerParams(AdSdk.MOLOCO, AdFormat.INTERSTITIAL,
                    AdDataType.UNKNOWN, ScopeProvider.INSTANCE.getNewScope(), ReflectionId.UNCACHEABLE,
                    Dispatchers.getDefault(), Dispatchers.getMain(), null, PlayerConfigOwner.AD, null));
            // Collector registered before any player data is posted.
            BlockingQueue<Object> durations = collectDurations();
            FeatureManager features = new FeatureManager(new FeaturesParams(bus, ScopeProvider.INSTANCE.getNewScope(),
                    AdSdk.MOLOCO, Collections.emptyList(), AdFormat.INTERSTITIAL, AdSdk.MAX, "unit-1", muter, null));

            ExoVideoAd ad = new ExoVideoAd();
            post(AdEventType.ON_AD_PLAYER_DATA_READY, ad);
            assertEquals(30_000L, awaitDuration(durations));
            // Volume went from 1 to 0, and the duration came as the Long 30000.
            assertEquals(0f, ad.volume[0], 0f);
            features.release();
        } finally {
            EngineStart.stop(engineServer);
        }
    }

    /** A video ad whose ExoPlayer is made only after the ad's player data is posted. */
    static class LateExoVideoAd {
        /**
         * volatile: set by the test thread after the post while the poller reads it.
         */
        volatile com.google.android.exoplayer2.ExoPlayer player;
    }

    @Test
    public void aVideoAdsExoPlayerThatComesLaterIsFoundByPollingAndMuted() throws Exception {
        AdQualityConfigServer engineServer = EngineStart.initialized();
        try {
            // Passed as the PlayerParams' last argument, which the other muting tests leave null.
            DynamicPollerParams polling = new DynamicPollerParams(50, 5_000, 2, ScopeProvider.INSTANCE.getNewScope(),
                    Dispatchers.getDefault(), Dispatchers.getDefault(), null, 0);
            // This adapter's scope runs on Dispatchers.getUnconfined, unlike the ScopeProvider
            // scopes used elsewhere.
            AdRequestWrapper muter = new AdRequestWrapper(new PlayerParams(AdSdk.MOLOCO, AdFormat.INTERSTITIAL,
                    AdDataType.UNKNOWN, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                    ReflectionId.UNCACHEABLE, Dispatchers.getDefault(), Dispatchers.getMain(), null, PlayerConfigOwner.AD, polling));
            BlockingQueue<Object> durations = collectDurations();
            FeatureManager features = new FeatureManager(new FeaturesParams(bus, ScopeProvider.INSTANCE.getNewScope(),
                    AdSdk.MOLOCO, Collections.emptyList(), AdFormat.INTERSTITIAL, AdSdk.MAX, "unit-1", muter, null));

            LateExoVideoAd ad = new LateExoVideoAd();
            // the first look (done once the post is delivered) finds no player; the poller finds it
            post(AdEventType.ON_AD_PLAYER_DATA_READY, ad);
            // The player is made and set only after post returns, so the first look has already
            // missed it.
            ExoVideoAd made = new ExoVideoAd();
            ad.player = made.player;
            assertEquals(30_000L, awaitDuration(durations));
            assertEquals(0f, made.volume[0], 0f);
            features.release();
        } finally {
            EngineStart.stop(engineServer);
        }
    }
}
