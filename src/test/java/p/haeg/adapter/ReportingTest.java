/*
 * Checks that the SDK's queued reports reach an HTTPS server on loopback, and that local stores
 * drop a report only after a successful send. Before each test, the setup builds one TLS context
 * and makes it the process-wide default for HttpsURLConnection, serves a copy of the shipped
 * configs with the report address rewritten, and runs one config sync; the teardown resets the
 * shared singletons. Tests either fill the report stores directly or drive a rewarded ad through
 * the public wrapper on an engine started from the copied configs. They then trigger a send and
 * read the report server's received list, where each entry is the request path, a space and the
 * body.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Looper;
import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.uan.UANDataHandler;
import com.mibefen.sdk.engine.features.uan.UANFailureReason;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import sdk.core.adapter.LtvDatabase;

/** The SDK's reports (J13) sent to the stand-in server on loopback, whose address the block list's "apiUrl" gives. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    /**
     * A new temporary folder exists for each test, so each test's engineWithMoloco rewrites a
     * fresh copy of sdk_c.json.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Serves the copied config files; its URL goes into the app's meta-data so the first sync
     * downloads from it.
     */
    private AdQualityConfigServer configServer;
    /**
     * Takes the reports; tests set its reportStatus to choose the reply code and read its received
     * list in arrival order.
     */
    private AdQualityConfigServer reportServer;
    /**
     * The process-wide socket factory in place before setup, put back in stop so later tests are
     * unaffected.
     */
    private SSLSocketFactory defaultFactory;
    /**
     * Also used by tests that start an engine later, so those engines read the rewritten block
     * list.
     */
    private Path configs;

    @Before
    public void start() throws Exception {
        // One key store gives both the server's key and the client's trust, so the SDK's HTTPS
        // calls accept the report server's certificate.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("src/test/keys/report-server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // Must be saved before the next line replaces it, or stop could not restore it.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HttpsURLConnection opened after this, including the SDK's report calls, uses this
        // TLS context.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        Path reports = folder.newFolder().toPath();
        // Built with the TLS context above so the address it gives is served over HTTPS.
        reportServer = new AdQualityConfigServer(reports, 0, tls);

        // The shipped configs, the block list pointing the reports at the report server.
        configs = folder.newFolder().toPath();
        Path shipped = Paths.get("src/main/assets/ad-quality");
        // Copies all of the shipped files except bl.json, which is written below with a different
        // report address.
        for (String name : new String[] {"sdk_c.json", "adv_filter.json", "wrapper.js"}) {
            Files.copy(shipped.resolve(name), configs.resolve(name));
        }
        JSONObject blockList = new JSONObject(new String(Files.readAllBytes(shipped.resolve("bl.json")), StandardCharsets.UTF_8));
        // put returns the same object, so the edited block list is serialised in one expression.
        Files.write(configs.resolve("bl.json"), blockList.put("apiUrl", reportServer.apiUrl()).toString().getBytes(StandardCharsets.UTF_8));
        // Started only after bl.json is written, so the first fetch can see the new report
        // address.
        configServer = new AdQualityConfigServer(configs, 0);
        Application app = RuntimeEnvironment.getApplication();
        MibeFen.initialize(app);
        // Must come before the initialize call below, which reads this meta-data key for the
        // config address.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", configServer.url());
        // The sync callback adds each status it reports; a capacity of 4 bounds how many can wait
        // unread.
        BlockingQueue<SyncStatus> results = new ArrayBlockingQueue<>(4);
        AHConfig.INSTANCE.initialize(Dispatchers.getIO(), Dispatchers.getDefault(), results::add);
        // Waits at most 20 s for the first reported status; the value is not checked.
        results.poll(20, TimeUnit.SECONDS);
        // Stops the synchronizer after that first round, so it does not run on during the test.
        ConfigCoroutineSynchronizerKt.cancelSync();
    }

    /**
     * These singletons outlive one Robolectric test, so each is reset: sync status, the SDK
     * config, and the preference flag the sync left.
     */
    @After
    public void stop() {
        // Restored before the servers close, so no later connection picks up this test's TLS
        // context.
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        AHConfig.INSTANCE.getSdkConfig().setConfig(new JSONObject());
        SdkPreferences.getInstance().remove("ge_sdk_c_exist");
        configServer.close();
        reportServer.close();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s in all, and then asserts once more so a timeout
     * fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void uanReportsAreSentCountedAndKeptWhileTheServerFails() throws Exception {
        UanManager manager = UanManager.INSTANCE;
        // Two identical failures are merged: the wait below expects a single stored event whose
        // quantity is 2.
        manager.reportFailure(UANFailureReason.VERSION_MISMATCH, "moloco too new", AdFormat.INTERSTITIAL.getId(),
                AdSdk.MAX.getId(), AdSdk.MOLOCO.getId(), "1.0 - 2.0");
        manager.reportFailure(UANFailureReason.VERSION_MISMATCH, "moloco too new", AdFormat.INTERSTITIAL.getId(),
                AdSdk.MAX.getId(), AdSdk.MOLOCO.getId(), "1.0 - 2.0");
        waitFor(() -> !UANDataHandler.INSTANCE.fetchAllUANEvents().isEmpty()
                && UANDataHandler.INSTANCE.fetchAllUANEvents().get(0).getQuantity() == 2);

        // The server fails: nothing is dropped.
        reportServer.reportStatus = 500;
        // With status 500 the request still arrives, which the next line waits for; the event must
        // stay stored.
        manager.sendUan();
        waitFor(() -> reportServer.received.size() == 1);
        // Gives the failed send time to finish its handling before the store is checked.
        Thread.sleep(200);
        assertEquals(1, UANDataHandler.INSTANCE.fetchAllUANEvents().size());

        // The server takes it: the request carries the report, and the sent report is removed.
        reportServer.reportStatus = 200;
        manager.sendUan();
        // Success is judged by the store emptying; the second request is then at index 1 of the
        // received list.
        waitFor(() -> UANDataHandler.INSTANCE.fetchAllUANEvents().isEmpty());
        String request = reportServer.received.get(1);
        assertTrue(request, request.startsWith("/api/v1/sdkuan "));
        // The body starts after the first space; with both failures merged, its reports array has
        // the one entry.
        JSONObject report = new JSONObject(request.substring(request.indexOf(' ') + 1)).getJSONArray("reports").getJSONObject(0);
        assertEquals("VERSION_MISMATCH", report.getString("fr"));
        assertEquals("moloco too new", report.getString("desc"));
        assertEquals(AdSdk.MOLOCO.getId(), report.getInt("an"));
        assertEquals(2, report.getInt("q"));
        assertEquals("1.0 - 2.0", report.getString("ah_sr"));
    }

    @Test
    public void abnormalAdRecordsAndAnrReportsGoToTheServer() throws Exception {
        // A row is written straight to the "abnormal" table with return_ts 0, meaning the user has
        // not yet come back.
        ContentValues record = new ContentValues();
        record.put("data", "{\"network\":\"moloco\"}");
        record.put("ts", 1000L);
        record.put("return_ts", 0L);
        SdkDatabase.Companion.getInstance().getWritableDatabase().insert("abnormal", null, record);
        // Sets return_ts to 5000 on the waiting row; the 200 ms sleep below lets this IO work
        // finish before the send reads it.
        AbnormalAdManager.INSTANCE.updateReturnToAppTimestamp(5000L, Dispatchers.getIO());
        Thread.sleep(200);
        AbnormalAdManager.INSTANCE.sendData(Dispatchers.getIO());
        // The second element of the pair holds the records still to send; an empty list means the
        // send succeeded.
        waitFor(() -> AbnormalAdManager.INSTANCE.getAbNormalDataHandler().fetchOrderAbNormalAdsToSend().getSecond().isEmpty());
        String abnormal = reportServer.received.get(0);
        assertTrue(abnormal, abnormal.startsWith("/api/v1/sdkabnormal "));
        JSONObject ad = new JSONObject(abnormal.substring(abnormal.indexOf(' ') + 1)).getJSONArray("ads").getJSONObject(0);
        assertEquals(5000L, ad.getLong("return_ts"));

        // A blocked main thread with SDK frames is an SDK ANR; one that is running is no ANR.
        AnrReporterKt.reportAnr("main (tid=1 Runnable) at p.haeg.adapter.X.y", "ANR");
        // Only this Blocked trace counts as an ANR; the Runnable one above does not, so one ANR
        // request follows the abnormal report, making 2.
        AnrReporterKt.reportAnr("main (tid=1 Blocked) at p.haeg.w.X.y(X.java:1)", "ANR");
        AnrReporter.INSTANCE.sendPendingReports(Dispatchers.getIO());
        waitFor(() -> reportServer.received.size() == 2);
        String anr = reportServer.received.get(1);
        assertTrue(anr, anr.startsWith("/api/v1/sdkanr "));
        JSONObject body = new JSONObject(anr.substring(anr.indexOf(' ') + 1));
        assertEquals("SDK_ANR", body.getString("type"));
        assertTrue(body.getString("data").contains("tid=1 Blocked"));
    }

    @Test
    public void anrMonitoringStartsWithTheEngineAndReportsAPastAnrExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] trace = "main (tid=1 Blocked) at com.mibefen.X.y(X.java:1)".getBytes(StandardCharsets.UTF_8);
        // Adds a past ANR exit of this app at timestamp 1000, with a trace showing a blocked SDK
        // frame, for the engine to find at start.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setProcessName(app.getPackageName())
                        .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(1000L)
                        .setTraceInputStream(new ByteArrayInputStream(trace)).build());
        // An activity is set up before the engine starts.
        Robolectric.buildActivity(Activity.class).setup();
        AdQualityConfigServer engine = EngineStart.initialized(configs);
        try {
            // The engine stores the handled exit's timestamp, so 1000 here shows it read this
            // exit.
            waitFor(() -> SdkPreferences.getInstance().getLong("last_anr_exit", 0L) == 1000L);
            AnrReporter.INSTANCE.sendPendingReports(Dispatchers.getIO());
            waitFor(() -> reportServer.received.stream().anyMatch(sent -> sent.startsWith("/api/v1/sdkanr ")
                    && sent.contains("SDK_ANR") && sent.contains("com.mibefen.X.y")));
        } finally {
            // In finally so a failed wait still stops the engine for the next test.
            EngineStart.stop(engine);
        }
    }

    /** Starts the engine on the configs with Moloco enabled (supporting other versions, where given); the reports go to the report server. */
    private AdQualityConfigServer engineWithMoloco(JSONArray supported) throws Exception {
        // Reads the copied sdk_c.json, which engineWithMoloco rewrites in place before the engine
        // starts on it.
        JSONObject sdk = EngineJoinTest.withMoloco(new JSONObject(new String(Files.readAllBytes(configs.resolve("sdk_c.json")), StandardCharsets.UTF_8)));
        // With null, the shipped supported-version list stays as it is.
        if (supported != null) sdk.getJSONObject("supportedVersions").put("moloco", supported);
        Files.write(configs.resolve("sdk_c.json"), sdk.toString().getBytes(StandardCharsets.UTF_8));
        return EngineStart.initialized(configs);
    }

    /** Loads an Ad Manager rewarded ad for the request through the public wrapper, as a publisher does; returns the ad loaded. */
    private static RewardedAd load(AHGamRewardedAd wrapper, AdRequest request) throws Exception {
        // A one-element array lets the callback hand the ad back out of the anonymous class.
        RewardedAd[] loaded = new RewardedAd[1];
        wrapper.load(Robolectric.buildActivity(Activity.class).setup().get(), EngineJoinTest.UNIT, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded[0] = ad;
            }
        });
        // Blocks until the callback has run, so a non-null ad is returned.
        MediationCase.await(() -> loaded[0] != null);
        return loaded[0];
    }

    @Test
    public void anAdOfAMismatchedNetworkSendsAVersionMismatchUan() throws Exception {
        // Moloco is enabled with only 1.0.0 supported; the installed one is newer.
        AdQualityConfigServer engine = engineWithMoloco(new JSONArray().put(new JSONObject().put("ad_ver", "1.0.0").put("sdk_ver", "2.35.0")));
        try {
            AHGamRewardedAd wrapper = new AHGamRewardedAd();
            // The load itself completes: the ad reaches the publisher although the engine does not
            // verify it.
            RewardedAd ad = load(wrapper, EngineJoinTest.servedByMoloco(EngineJoinTest.vast("https://fine.example"), "m-9"));
            MediationCase.await(() -> !UANDataHandler.INSTANCE.fetchAllUANEvents().isEmpty());
            // The ad is not verified: it got no adapter and no result.
            assertNull(wrapper.getMediator().adNetwork);
            // UNKNOWN is the state expected when no adapter took the ad.
            assertEquals(AdStateResult.UNKNOWN, MibeFenInternal.INSTANCE.getAdResult(ad, AdFormat.REWARDED).getAdState());
            UanManager.INSTANCE.sendUan();
            waitFor(() -> reportServer.received.stream().anyMatch(sent -> sent.startsWith("/api/v1/sdkuan ")
                    && sent.contains("VERSION_MISMATCH") && sent.contains("\"an\":" + AdSdk.MOLOCO.getId())));
        } finally {
            EngineStart.stop(engine);
            // Clears what the registry recorded for this ad, so later tests start with none.
            AdNetworkRegistry.INSTANCE.resetState();
        }
    }

    @Test
    public void aPaidEventOverTheHighCpmLimitAloneGivesAnIncidentWhenTheTimeLimitRuns() throws Exception {
        // The shipped SDK config's limit for a Moloco rewarded ad is 5.0.
        AdQualityConfigServer engine = engineWithMoloco(null);
        // Turned on for this test only; finally turns it off again before stopping the engine.
        MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.REWARDED, true);
        try {
            // With the limit of 5.0, 1.3 should give no incident and 6.4 should give one.
            for (double price : new double[] {1.3, 6.4}) {
                AHGamRewardedAd wrapper = new AHGamRewardedAd();
                // Moloco's bid at this price (a CPM in USD): the stand-in's paid event at the impression.
                JSONObject response = new JSONObject(EngineJoinTest.bidResponse(EngineJoinTest.vast("https://fine.example"), "m-" + price));
                // Sets the price of the first bid of the first seat of the bid response passed to
                // the adapter.
                response.getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0).put("price", price);
                Bundle extras = new Bundle();
                extras.putString("bid_response", response.toString());
                RewardedAd ad = load(wrapper, new AdRequest.Builder().addNetworkExtrasBundle(MolocoMediationAdapter.class, extras).build());
                // Each event type maps to its last data; a concurrent map because the collectors
                // may run on other threads.
                Map<AdEventType, Object> bus = new ConcurrentHashMap<>();
                // Collectors are attached after the load and before the show, so the revenue and
                // the later events are caught.
                for (AdEventType event : new AdEventType[] {AdEventType.ON_REVENUE_EXTRACTED, AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, AdEventType.ON_HIGH_CPM_INCIDENT}) {
                    wrapper.getMediator().eventBus.collect(event, data -> {
                        bus.put(event, data);
                        return Unit.INSTANCE;
                    });
                }
                ad.show(Robolectric.buildActivity(Activity.class).setup().get(), item -> { });
                EngineJoinTest.adActivity();
                // The revenue must be known before the clock runs, since the high-CPM check
                // follows the time limit.
                MediationCase.await(() -> bus.containsKey(AdEventType.ON_REVENUE_EXTRACTED));
                // The clock runs in 1 s steps (the bus's threads post the countdown and hand the
                // revenue to the time limit's tracker within a step) until the limit runs out.
                for (int second = 0; second < 120 && !bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION); second++) {
                    // Each step advances the main looper by 1 s; the loop stops early once the
                    // time limit fires, or after 120 steps.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    Thread.sleep(10);
                }
                MediationCase.await(() -> bus.containsKey(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION));
                // The incident is checked only after the time limit has run out, when the check
                // should have been made.
                assertEquals(price > 5.0, bus.containsKey(AdEventType.ON_HIGH_CPM_INCIDENT));
                // Destroyed each round, so the next price gets a fresh wrapper.
                wrapper.destroy();
            }
        } finally {
            MibeFenInternal.INSTANCE.setFormatEnabled(AdFormat.REWARDED, false);
            EngineStart.stop(engine);
        }
    }

    @Test
    public void aBrokenBidStillGivesThePublisherItsAd() throws Exception {
        AdQualityConfigServer engine = engineWithMoloco(null);
        try {
            Bundle extras = new Bundle();
            // A truncated bid response; the load below must still return an ad.
            extras.putString("bid_response", "{\"seatbid\":[{\"bid\":[");
            RewardedAd ad = load(new AHGamRewardedAd(), new AdRequest.Builder().addNetworkExtrasBundle(MolocoMediationAdapter.class, extras).build());
            // No verdict is given for the broken bid; the ad is still delivered.
            assertEquals(AdStateResult.UNKNOWN, MibeFenInternal.INSTANCE.getAdResult(ad, AdFormat.REWARDED).getAdState());
        } finally {
            EngineStart.stop(engine);
        }
    }

    @Test
    public void aShownAdsAbnormalAndLtvRecordsGoToTheServer() throws Exception {
        AdQualityConfigServer engine = engineWithMoloco(null);
        try {
            // None left by the ads of other tests.
            SdkDatabase.Companion.getInstance().getWritableDatabase().delete("abnormal", null, null);
            AHGamRewardedAd wrapper = new AHGamRewardedAd();
            load(wrapper, EngineJoinTest.servedByMoloco(EngineJoinTest.vast("https://fine.example"), "m-7"));
            wrapper.show(Robolectric.buildActivity(Activity.class).setup().get(), item -> { });
            Activity shown = EngineJoinTest.adActivity();
            // Its display stores its abnormal-ad record, which waits for the user's return.
            MediationCase.await(() -> molocoRecord() != null && molocoRecord().getReturnTimestamp() == 0);
            // Finishing the ad activity counts as the user's return: the record gets a return
            // timestamp and the LTV row a close time.
            shown.finish();
            MediationCase.await(() -> molocoRecord().getReturnTimestamp() > 0
                    && LtvDatabase.INSTANCE.fetchAll().stream().anyMatch(ltv -> "m-7".equals(ltv.getCreative_id()) && ltv.getAd_close_ts() > 0));

            AbnormalAdManager.INSTANCE.sendData(Dispatchers.getIO());
            LtvEventRequest.Companion.sendData(Dispatchers.getIO());
            // Both stores must be empty, meaning both sends succeeded, before their requests are
            // read.
            waitFor(() -> LtvDatabase.INSTANCE.fetchAll().isEmpty()
                    && AbnormalAdManager.INSTANCE.getAbNormalDataHandler().fetchOrderAbNormalAdsToSend().getSecond().isEmpty());
            String abnormal = sent("/api/v1/sdkabnormal ").getJSONArray("ads").toString();
            // The record's data is a JSON string inside the report, so its quotes come escaped in
            // the serialised array.
            assertTrue(abnormal, abnormal.contains("\\\"ad_network\\\":" + AdSdk.MOLOCO.getId()));
            String ltv = sent("/api/v1/sdkltv ").getJSONObject("data").getJSONArray("ads").toString();
            assertTrue(ltv, ltv.contains("\"creative_id\":\"m-7\""));
            wrapper.destroy();
        } finally {
            EngineStart.stop(engine);
        }
    }

    /** The stored abnormal-ad record of a Moloco ad, if any. */
    private static AbnormalAdRecord molocoRecord() {
        // Reads the records still to send and keeps the first whose data names the Moloco network;
        // null when there is none.
        return AbnormalAdManager.INSTANCE.getAbNormalDataHandler().fetchOrderAbNormalAdsToSend().getSecond().stream()
                .filter(record -> record.getData().contains("\"ad_network\":" + AdSdk.MOLOCO.getId())).findFirst().orElse(null);
    }

    /** The body of the report the server received at this path. */
    private JSONObject sent(String path) throws Exception {
        // The first request sent to the path; orElseThrow throws when none arrived.
        String request = reportServer.received.stream().filter(sent -> sent.startsWith(path)).findFirst().orElseThrow();
        // The path passed in ends with the space, so cutting it off leaves just the JSON body.
        return new JSONObject(request.substring(path.length()));
    }

    @Test
    public void excludedImpressionsRequestPostsItsBodyAndTellsItsCallback() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        // The callback writes the status and the response joined by a space.
        ExcludeImpressionsRequest request = new ExcludeImpressionsRequest(
                new RequestParams(true, new JsonBuilder().putString("imp", "imp-1")), null,
                (status, response, ad) -> answers.add(status + " " + response));
        // The list is read straight after, so this execute has sent the request and called back
        // before it returns.
        request.createLoader().execute();
        String sent = reportServer.received.get(0);
        assertTrue(sent, sent.startsWith("/api/v1/sdkexclude "));
        // The body holds the imp value given to the JsonBuilder.
        assertEquals("imp-1", new JSONObject(sent.substring(sent.indexOf(' ') + 1)).getString("imp"));
        assertTrue(answers.toString(), answers.get(0).startsWith("SUCCESS "));

        // A failed send reaches the callback with the code, and no parsed answer.
        reportServer.reportStatus = 500;
        request.createLoader().execute();
        // The response part is a newline and the error code, not a parsed body.
        assertTrue(answers.toString(), answers.get(1).startsWith("FAILURE \nError Code: 500"));
    }
}
