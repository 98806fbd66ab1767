package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.media3.common.Player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * playVideo as MainActivity's onCreate calls it, on a local https server: each kind of link is
 * requested with the app's user agent (and the Referer only for an https referer) and the player
 * leaves IDLE for READY with the media's duration; other links give the toast.
 */
@RunWith(RobolectricTestRunner.class)
// The JDK's own TLS, on any CPU, for the local server and HttpsURLConnection alike.
public class PlaybackTest {
    private LocalMedia media;
    private ActivityController<MainActivity> controller;
    private final List<Integer> states = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        media = new LocalMedia();
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        media.close();
    }

    /**
     * Opens the player as a caller app does (uri, name, save and maybe a referer) and records the
     * player's states from the end of onCreate on.
     */
    private MainActivity open(String uri, String referer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uri", uri).putExtra("name", "Video").putExtra("save", uri);
        if (referer != null) {
            intent.putExtra("referer", referer);
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        MainActivity activity = controller.get();
        states.add(activity.player.getPlaybackState());
        activity.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    /**
     * Waits for BUFFERING to turn READY and returns the request made for the path, which carries
     * the app's user agent.
     */
    private RecordedRequest playedFrom(MainActivity activity, String path, long durationMs) {
        assertEquals(Player.STATE_BUFFERING, (int) states.get(0));
        LocalMedia.await("READY", () -> states.contains(Player.STATE_READY));
        assertEquals(durationMs, activity.player.getDuration());
        RecordedRequest request = media.request(path);
        assertNotNull(path + " requested", request);
        assertEquals(activity.getString(R.string.user_agent), request.getHeader("User-Agent"));
        return request;
    }

    @Test
    public void progressiveLinkIsRequestedWithoutRefererWhenNoneIsGiven() {
        MainActivity activity = open(media.url("/v.wav"), null);
        assertNull(playedFrom(activity, "/v.wav", 1000).getHeader("Referer"));
    }

    @Test
    public void hlsLinkReadsThePlaylistAndItsSegmentsWithTheHttpsReferer() {
        String referer = "https://site.example/page";
        MainActivity activity = open(media.url("/hls/v.m3u8"), referer);
        assertEquals(referer, playedFrom(activity, "/hls/v.m3u8", 2000).getHeader("Referer"));
        LocalMedia.await("first segment", () -> media.request("/hls/s0.wav") != null);
        assertEquals(referer, media.request("/hls/s0.wav").getHeader("Referer"));
    }

    @Test
    public void dashLinkReadsTheManifestAndDropsAnHttpReferer() {
        MainActivity activity = open(media.url("/v.mpd"), "http://site.example/page");
        assertNull(playedFrom(activity, "/v.mpd", 1000).getHeader("Referer"));
    }

    @Test
    public void httpOrHostlessLinkShowsTheToastAndLeavesThePlayerIdle() {
        for (String link : new String[] {media.url("/v.wav").replace("https:", "http:"), "https:///v.wav"}) {
            ShadowToast.reset();
            MainActivity activity = open(link, null);
            assertEquals(link, "\u0631\u0627\u0628\u0637 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d", ShadowToast.getTextOfLatestToast());
            assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
            assertNull(activity.player.getCurrentMediaItem());
            controller.pause().stop().destroy();
            controller = null;
        }
        assertEquals(0, media.requests.size());
    }
}
