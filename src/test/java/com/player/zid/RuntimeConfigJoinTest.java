/*
 * Writes a runtime config to a temporary file, serves it with RuntimeConfigServer, points the
 * app's runtime_config_url manifest metadata at it, and opens MainActivity on a one-second clip
 * from LocalMedia. Each test edits the shipped config (ads off, another app_id, an error status,
 * an oversized body, another AdMob key, a forced update, or nothing) and then waits on the player,
 * the autoResume flag or adFlowController to see what the app made of it. One screen and one
 * config server are live at a time: open replaces both, and stop releases what is left along with
 * the media server.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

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
import org.robolectric.shadows.ShadowToast;

import unnamed.AdFlowController;
import unnamed.RuntimeConfigServer;

/**
 * MainActivity as the app starts it fetches the runtime config from the stand-in server on this
 * machine (serving the shipped src/main/assets/runtime-config.json, or a variant of it) and acts
 * on what it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeConfigJoinTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private LocalMedia media;
    private RuntimeConfigServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        media = new LocalMedia();
    }

    /**
     * Runs after each test, even a failed one; the null checks cover tests that failed before open
     * set the fields.
     */
    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
        media.close();
    }

    /** The shipped config. */
    static JSONObject shipped() throws Exception {
        // Read relative to the working directory, so the tests are run from the module folder.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/runtime-config.json")), StandardCharsets.UTF_8));
    }

    private MainActivity open(JSONObject config) throws Exception {
        return open(config, "/runtime-config.json");
    }

    /**
     * Serves the config, points the manifest's runtime_config_url at the path on its server and
     * opens the player.
     */
    private MainActivity open(JSONObject config, String path) throws Exception {
        // Both fields are set in this method, so a live server means a screen from the previous
        // open is still up and is torn down first.
        if (server != null) {
            controller.pause().stop().destroy();
            server.close();
        }
        Path file = folder.newFile().toPath();
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        server = new RuntimeConfigServer(file, 0);
        Application app = RuntimeEnvironment.getApplication();
        // The metadata is changed before the activity is built, so the app reads this address at
        // start-up; swapping the file name lets a test ask for a path the server does not serve.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("runtime_config_url", server.url().replace("/runtime-config.json", path));
        String uri = media.url("/v.wav");
        // The media link doubles as the save key.
        Intent intent = new Intent(app, MainActivity.class).putExtra("uri", uri).putExtra("name", "Video").putExtra("save", uri);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static JSONObject advertising(JSONObject config) throws Exception {
        return config.getJSONObject("settings").getJSONObject("advertising");
    }

    @Test
    public void adsDisabledLetsPlaybackStartByItself() throws Exception {
        JSONObject config = shipped();
        // With ads off nothing holds playback: play-when-ready turns true by itself, autoResume is
        // set and no ad flow is made.
        advertising(config).put("enabled", false);
        MainActivity activity = open(config);
        LocalMedia.await("playback", () -> activity.player.getPlayWhenReady());
        assertTrue(activity.autoResume);
        assertNull(activity.adFlowController);
    }

    @Test
    public void adsDisabledPlaybackGoesOnWhenThePlayerComesBackFromAPause() throws Exception {
        JSONObject config = shipped();
        advertising(config).put("enabled", false);
        MainActivity activity = open(config);
        LocalMedia.await("playback", () -> activity.player.getPlayWhenReady());
        // Pausing the activity clears play-when-ready and resuming sets it again.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        controller.resume();
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void configOfAnotherAppIsTreatedAsNone() throws Exception {
        // Only app_id differs from the shipped config, so the app_id check alone turns it into no
        // config.
        MainActivity activity = open(shipped().put("app_id", "another-app"));
        LocalMedia.await("playback", () -> activity.player.getPlayWhenReady());
        assertNull(activity.adFlowController);
    }

    /**
     * The loader's refusals: an error status, a body over 64 KiB, and an AdMob key that is not the
     * one in the manifest (this build is not debuggable); each would otherwise start the ads.
     */
    @Test
    public void unusableAnswersAreTreatedAsNone() throws Exception {
        JSONObject otherKey = shipped();
        advertising(otherKey).getJSONObject("networks").getJSONObject("admob")
                .put("application_key", "ca-app-pub-0000000000000000~0000000000");
        // 70000 characters of padding push the serialized JSON past 64 KiB, which is 65536 bytes.
        char[] padding = new char[70000];
        java.util.Arrays.fill(padding, 'x');
        JSONObject[] configs = {shipped(), shipped().put("padding", new String(padding)), otherKey};
        // Paths pair with configs by index: case 0 asks for a file the server lacks, giving the
        // error status, and cases 1 and 2 use the served path with the oversized and the other-key
        // configs.
        String[] paths = {"/missing.json", "/runtime-config.json", "/runtime-config.json"};
        for (int i = 0; i < configs.length; i++) {
            MainActivity activity = open(configs[i], paths[i]);
            LocalMedia.await("playback " + i, () -> activity.player.getPlayWhenReady());
            assertNull("case " + i, activity.adFlowController);
        }
    }

    @Test
    public void forcedUpdateShowsItsMessageAndHoldsPlayback() throws Exception {
        // Both version codes are 1000000 with force_update on; the test expects the message as a
        // toast and playback held.
        JSONObject update = new JSONObject().put("minimum_version_code", 1000000).put("latest_version_code", 1000000)
                .put("force_update", true).put("message", "Update the player");
        MainActivity activity = open(shipped().put("update", update));
        // The toast comes only after the fetch, hence the wait; autoResume and play-when-ready
        // both false then show playback was held.
        LocalMedia.await("the update message", () -> "Update the player".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.autoResume);
        assertFalse(activity.player.getPlayWhenReady());
        assertNull(activity.adFlowController);
    }

    @Test
    public void adsOnStartTheAdFlowForTheActivity() throws Exception {
        MainActivity activity = open(shipped());
        // The flow is made only once the config has arrived, hence the wait.
        LocalMedia.await("the ad flow", () -> activity.adFlowController != null);
        AdFlowController flow = activity.adFlowController;
        assertSame(activity, flow.activity);
        assertTrue(flow.enabled);
        // A requestId above zero shows a request was begun, not just the controller built.
        assertTrue("started", flow.requestId > 0);
        assertNotNull(flow.config.networkOverrides);
        // 1200 is the override count the test expects from the shipped config.
        assertEquals(1200, flow.config.networkOverrides.count);
    }
}
