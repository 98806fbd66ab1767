/*
 * Runs MainActivity end to end through its ad flow. Each test edits the shipped
 * runtime-config.json, serves it from a RuntimeConfigServer whose URL goes into the
 * runtime_config_url manifest metadata, and opens a video link from LocalMedia. It then advances
 * the main looper's clock to reach each ad moment. Assertions read internal state directly:
 * AdFlowController's limiter and showing flag, the AdMob adapter's load counts and loaded-ad map,
 * the Appodeal and Yodo1Mas static state, and the ad_countdown view. Static SDK state is reset
 * before each test. The activity, the server and the media are torn down after it, in that order.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appodeal.ads.Appodeal;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.reward.Yodo1MasRewardAd;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import p.haeg.adapter.EngineJoinTest;

import unnamed.AdFlowController;
import unnamed.AdNetwork2;
import unnamed.AdRequestType;
import unnamed.RewardedInterstitialManager;
import unnamed.RuntimeConfigServer;

/**
 * The ads around playback, as a new user meets them: MainActivity started as the app starts it
 * fetches its runtime config from the stand-in server on this machine, and the ad flow runs on the
 * main looper's clock. Every ad answer comes from the config's units and keys.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /** The manifest's AdMob app publisher: its units fill; another publisher's unit does not. */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Used as the startup_rewarded unit to make that load fail.
     */
    private static final String FOREIGN_UNIT = "ca-app-pub-1111111111111111/1111111111";
    /**
     * The fixed prefix of the countdown text. The tests append the remaining seconds, as in
     * COUNTDOWN + 5.
     */
    private static final String COUNTDOWN = "\u0627\u0644\u0625\u0639\u0644\u0627\u0646 \u0628\u0639\u062f ";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private LocalMedia media;
    private RuntimeConfigServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        // The SDK stand-ins keep process state, as the SDKs do; each test is a new process.
        Appodeal.reset();
        Yodo1Mas.reset();
        // A fresh media source per test, closed in stop.
        media = new LocalMedia();
    }

    @After
    public void stop() throws Exception {
        // Tests that never call open leave controller null. The destroyed check skips the teardown
        // when the activity is already gone.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
        // Closed last, once the activity that plays from it is gone.
        media.close();
    }

    /** The shipped config with the playback ads due after 30 s (5 s warning), then every 60 s, twice. */
    private static JSONObject config() throws Exception {
        // The path is relative to the working directory the tests run in.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/runtime-config.json")), StandardCharsets.UTF_8));
        // Only these four keys change. Networks and placements stay as shipped unless a test edits
        // them.
        advertising(config).put("after_seconds", 30).put("warning_seconds", 5).put("maximum_midrolls", 2).put("interval_seconds", 60);
        return config;
    }

    private static JSONObject advertising(JSONObject config) throws Exception {
        return config.getJSONObject("settings").getJSONObject("advertising");
    }

    private static JSONObject placements(JSONObject config) throws Exception {
        return advertising(config).getJSONObject("placement_policy").getJSONObject("placements");
    }

    /**
     * unit is an Object so a test can pass JSONObject.NULL for a placement that has no unit id.
     */
    private static JSONObject placement(boolean enabled, String network, Object unit) throws Exception {
        return new JSONObject().put("enabled", enabled).put("network", network).put("unit_id", unit);
    }

    /** Serves the config, points the manifest's runtime_config_url at it and opens a long video. */
    private MainActivity open(JSONObject config) throws Exception {
        // A new temp file on each call, which the TemporaryFolder rule deletes after the test.
        Path file = folder.newFile().toPath();
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        server = new RuntimeConfigServer(file, 0);
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so the URL is in place when the activity starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("runtime_config_url", server.url());
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, PlayerScreens.intent(PlayerScreens.link(media, "/", 3600))).setup();
        MainActivity activity = controller.get();
        LocalMedia.await("the ad flow", () -> activity.adFlowController != null);
        return activity;
    }

    /** Opens the player and waits until playback goes on after the startup ad. */
    private MainActivity played(JSONObject config) throws Exception {
        MainActivity activity = open(config);
        // Each poll first closes any shown ad activity, so the startup ad gets dismissed. The wait
        // ends once the player is set to play.
        LocalMedia.await("playback", () -> {
            closeAd();
            return activity.player.getPlayWhenReady();
        });
        assertTrue("the startup ad was watched to its reward", activity.adFlowController.interstitialRequested);
        return activity;
    }

    /** Runs the main looper's clock in 0.1 s steps until the condition holds, then closes an ad it showed: the seconds it took. */
    private static double secondsUntil(BooleanSupplier condition) {
        long start = SystemClock.elapsedRealtime();
        while (!condition.getAsBoolean()) {
            // Guard of 600,000 ms of looper time, so a condition that never holds fails the test
            // instead of looping forever.
            assertTrue("within 10 minutes", SystemClock.elapsedRealtime() - start < 600_000);
            // 100 ms steps leave the measured time at most one step past the event, which the
            // callers' 0.5 s tolerance covers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // If the condition was an ad being shown, closing it lets playback go on. With no ad up,
        // the call does nothing.
        closeAd();
        // elapsedRealtime follows the idled looper clock, so the result is simulated seconds, not
        // wall time.
        return (SystemClock.elapsedRealtime() - start) / 1000.0;
    }

    /** Closes the activity that a shown AdMob ad started, as its user does. */
    private static void closeAd() {
        // Null when no ad activity is on screen.
        Activity ad = EngineJoinTest.adActivity();
        if (ad != null) {
            ad.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static RewardedInterstitialManager admob(MainActivity activity) {
        // The ADMOB entry of the adapters map is cast to the rewarded-interstitial manager that
        // keeps loadCounts and loadedAds.
        return (RewardedInterstitialManager) activity.adFlowController.adNetworkManager.adapters.get(AdNetwork2.ADMOB);
    }

    private static int loads(MainActivity activity, AdRequestType type) {
        // A request type that was never loaded counts as 0.
        return (Integer) admob(activity).loadCounts.getOrDefault(type, 0);
    }

    private static String countdown(MainActivity activity) {
        TextView view = activity.findViewById(R.id.ad_countdown);
        // Null while the countdown view is not visible, which lets tests wait for it to appear and
        // check that it is gone.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void startupRewardedAdLoadsAndShowsThenPlaybackGoesOn() throws Exception {
        MainActivity activity = played(config());
        // Exactly one startup load, so the first attempt filled and no retry happened.
        assertEquals(1, loads(activity, AdRequestType.STARTUP_REWARDED));
        assertFalse("shown, so no longer cached", admob(activity).loadedAds.containsKey(AdRequestType.STARTUP_REWARDED));
        assertTrue("the other ads are preloaded", admob(activity).loadedAds.containsKey(AdRequestType.EXIT_INTERSTITIAL));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failingAdMobUnitIsRetriedOnceThenDratenoTakesOver() throws Exception {
        JSONObject config = config();
        advertising(config).getJSONObject("networks").put("drateno",
                new JSONObject().put("application_key", "drateno-app").put("admob_app_id", "ca-app-pub-3940256099942544~3347511713"));
        advertising(config).getJSONObject("placement_policy").put("active_networks", new JSONArray().put("admob").put("drateno"));
        // The startup placement gets the foreign unit so that both of its AdMob attempts fail. The
        // exit interstitial moves to drateno, which has no unit id.
        placements(config).put("startup_rewarded", placement(true, "admob", FOREIGN_UNIT))
                .put("exit_interstitial", placement(true, "drateno", JSONObject.NULL));
        MainActivity activity = open(config);
        // The first idle runs the startup work, including the first startup load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads(activity, AdRequestType.STARTUP_REWARDED));
        // 1.3 s is still short of the retry delay, so the count stays at one and the other network
        // is not started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("the retry waits 1.5 s", 1, loads(activity, AdRequestType.STARTUP_REWARDED));
        assertFalse(Yodo1Mas.getInstance().isInit());
        // 0.4 s more makes 1.7 s, past the 1.5 s wait. The retry fails too and the flow hands over
        // to Yodo1Mas.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, loads(activity, AdRequestType.STARTUP_REWARDED));
        assertTrue("DRATENO took over", Yodo1Mas.getInstance().isInit());
        assertFalse("its rewarded ad was shown", Yodo1MasRewardAd.getInstance().isLoaded());
        assertTrue(activity.adFlowController.interstitialRequested);
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void withoutAnotherNetworkTheFailedRetryShowsTheErrorMessage() throws Exception {
        JSONObject config = config();
        JSONObject advertising = advertising(config);
        // The flat keys set next replace the placement_policy block for this test.
        advertising.remove("placement_policy");
        advertising.put("active_network", "admob").put("rewarded_enabled", true).put("midroll_enabled", false);
        // An empty rewarded unit id makes the first startup load and its retry both fail.
        advertising.getJSONObject("networks").getJSONObject("admob").put("rewarded_unit_id", "");
        MainActivity activity = open(config);
        // Two seconds covers the first attempt plus the 1.5 s retry delay.
        idle(2);
        assertEquals(2, loads(activity, AdRequestType.STARTUP_REWARDED));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message is compared as an exact string.
        assertEquals("\u0627\u0644\u0625\u0639\u0644\u0627\u0646 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0627\u0644\u0622\u0646. \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void playbackInterstitialComesAfterItsSecondsWithTheCountdownAndAsTheLimiterAllows() throws Exception {
        JSONObject config = config();
        // Disabling additional_interstitial leaves playback_interstitial as the only midroll
        // placement, so the limiter counts that placement alone.
        placements(config).put("additional_interstitial", placement(false, "admob", UNIT));
        MainActivity activity = played(config);
        AdFlowController flow = activity.adFlowController;
        // 30 s after_seconds minus 5 s warning_seconds gives 25 s of playback before the countdown
        // appears.
        assertEquals("the warning comes 5 s before the ad", 25, secondsUntil(() -> countdown(activity) != null), 0.5);
        assertEquals(COUNTDOWN + 5, countdown(activity));
        // secondsUntil closes the ad once the limiter counts it, which is why playback is running
        // again a few lines later.
        assertEquals(5, secondsUntil(() -> flow.interstitialLimiter.shown == 1), 0.5);
        // One preload before the show plus one reload after it.
        assertEquals("shown, then loaded again", 2, loads(activity, AdRequestType.PLAYBACK_INTERSTITIAL));
        assertNull(countdown(activity));
        assertTrue(activity.player.getPlayWhenReady());
        // 40 s of playback, then time in the background does not count.
        idle(40);
        controller.pause();
        // 300 s in the background would be five 60 s intervals, yet after resume the countdown
        // still takes 60 - 5 - 40 = 15 s of playback.
        idle(300);
        controller.resume();
        assertEquals(15, secondsUntil(() -> countdown(activity) != null), 0.5);
        assertEquals(5, secondsUntil(() -> flow.interstitialLimiter.shown == 2), 0.5);
        // Another 300 s of playback would pass several more intervals, but the count stays at the
        // two-midroll cap.
        idle(300);
        assertEquals("at most maximum_midrolls", 2, flow.interstitialLimiter.shown);
        assertNull(countdown(activity));
    }

    @Test
    public void backShowsTheExitAdThenTheActivityFinishes() throws Exception {
        MainActivity activity = played(config());
        assertTrue(admob(activity).loadedAds.containsKey(AdRequestType.EXIT_INTERSTITIAL));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The back press shows the preloaded exit ad, takes it out of the cache and pauses the
        // player. The activity finishes only when the ad is closed.
        assertTrue("the exit ad is on screen", activity.adFlowController.adNetworkManager.showing);
        assertFalse(admob(activity).loadedAds.containsKey(AdRequestType.EXIT_INTERSTITIAL));
        assertFalse(activity.player.getPlayWhenReady());
        assertFalse(activity.isFinishing());
        closeAd();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appodealNetworkRunsTheSameFlow() throws Exception {
        JSONObject config = config();
        advertising(config).getJSONObject("networks").put("appodeal", new JSONObject().put("application_key", "appodeal-app"));
        advertising(config).getJSONObject("placement_policy").put("active_networks", new JSONArray().put("appodeal"));
        // Every placement moves to the appodeal network, and additional_interstitial stays
        // disabled with no unit id.
        placements(config).put("startup_rewarded", placement(true, "appodeal", "default"))
                .put("playback_interstitial", placement(true, "appodeal", "default"))
                .put("additional_interstitial", placement(false, "appodeal", JSONObject.NULL))
                .put("exit_interstitial", placement(true, "appodeal", "default"));
        MainActivity activity = played(config);
        AdFlowController flow = activity.adFlowController;
        // With appodeal as the only active network, no AdMob adapter is created.
        assertFalse(flow.adNetworkManager.adapters.containsKey(AdNetwork2.ADMOB));
        assertFalse("the rewarded video was shown", Appodeal.isLoaded(Appodeal.REWARDED_VIDEO));
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        // Same timing as the AdMob flow: 25 s to the countdown, then 5 s to the ad.
        assertEquals(25, secondsUntil(() -> countdown(activity) != null), 0.5);
        assertEquals(5, secondsUntil(() -> flow.interstitialLimiter.shown == 1), 0.5);
        assertTrue(activity.player.getPlayWhenReady());
        assertTrue("loaded again", Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        // Unlike the AdMob exit ad, no ad activity is closed here. Idling the looper is enough for
        // the exit ad to be shown and the activity to finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the exit ad was shown", Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertTrue(activity.isFinishing());
    }
}
