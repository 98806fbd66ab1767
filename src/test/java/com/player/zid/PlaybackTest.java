package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.media3.common.Player;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * playVideo as MainActivity's onCreate calls it, on a local https server: each kind of link is
 * requested with the app's user agent (and the Referer only for an https referer) and the player
 * leaves IDLE for READY with the media's duration; other links give the toast.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlaybackTest {
    private static final String USER_AGENT = "ZidPlayer/1.0 (Linux; Android)";
    private LocalMedia media;
    private ActivityController<MainActivity> controller;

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

    /** Opens the player as a caller app does: uri, name, save and maybe a referer. */
    private MainActivity open(String uri, String referer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uri", uri).putExtra("name", "Video").putExtra("save", uri);
        if (referer != null) {
            intent.putExtra("referer", referer);
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** Waits for READY and returns the request made for the path, with the app's user agent. */
    private RecordedRequest playedFrom(MainActivity activity, String path, long durationMs) {
        LocalMedia.await("READY", () -> { System.err.println("DBG " + activity.player.getPlaybackState() + " " + activity.player.getPlayWhenReady() + " " + activity.player.getCurrentPosition() + " " + activity.player.getPlayerError()); return activity.player.getPlaybackState() == Player.STATE_READY; });
        assertEquals(durationMs, activity.player.getDuration());
        RecordedRequest request = media.request(path);
        assertNotNull(path + " requested", request);
        assertEquals(USER_AGENT, request.getHeader("User-Agent"));
        return request;
    }

    @Test
    public void progressiveLinkIsRequestedWithTheHttpsReferer() {
        String referer = "https://site.example/page";
        MainActivity activity = open(media.url("/v.wav"), referer);
        assertEquals(referer, playedFrom(activity, "/v.wav", 1000).getHeader("Referer"));
    }

    @Test
    public void hlsLinkReadsThePlaylistAndItsSegmentsWithoutReferer() {
        MainActivity activity = open(media.url("/hls/v.m3u8"), null);
        assertNull(playedFrom(activity, "/hls/v.m3u8", 2000).getHeader("Referer"));
        RecordedRequest segment = media.request("/hls/s0.wav");
        assertNotNull(segment);
        assertNull(segment.getHeader("Referer"));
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
