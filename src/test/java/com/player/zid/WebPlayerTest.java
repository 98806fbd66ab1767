/*
 * Opens MainActivity with a check extra so it shows a WebView, then acts as the page: it calls the
 * installed PlayerWebViewClient and DownloadListener directly with hand-made requests and
 * downloads, and watches which item the player switches to. Until a media request or download is
 * taken, the player's item stays the page URL itself. Requests may arrive off the main thread, so
 * one test makes them from its own thread and idles the main looper before checking.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import unnamed.PlayerWebViewClient;

/**
 * Web-player mode (the check extra): the https page opens in the WebView, and the first media
 * link the page requests or downloads is played, with the page as Referer.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPlayerTest extends PlayerScreenCase {
    /**
     * The shadow records the last loaded URL and the installed client and download listener.
     */
    private ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    /**
     * A bare GET sub-resource request; a null referer gives an empty header map.
     */
    private static WebResourceRequest request(String url, String referer) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() {
                return referer == null ? Collections.emptyMap() : Collections.singletonMap("Referer", referer);
            }
        };
    }

    /**
     * The URI of the player's current item; this needs an item, so it is called only on screens
     * opened with a link.
     */
    private static String playing(MainActivity activity) {
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void checkExtraOpensTheHttpsPageInTheWebView() {
        String page = media.url("/embed/1");
        // An https page with check "mp4" is loaded as it is.
        MainActivity activity = open(PlayerScreens.intent(page).putExtra("check", "mp4"));
        ShadowWebView web = web(activity);
        assertEquals(page, web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof PlayerWebViewClient);
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals("ZidPlayer/1.0 (Linux; Android)", activity.webView.getSettings().getUserAgentString());

        String origin = media.url("/embed/2");
        // With another check value the origin extra is loaded instead, but an http origin loads
        // nothing, leaving the last loaded URL null.
        assertEquals(origin, web(open(PlayerScreens.intent(page).putExtra("check", "other").putExtra("origin", origin))).getLastLoadedUrl());
        assertNull(web(open(PlayerScreens.intent(page).putExtra("check", "other")
                .putExtra("origin", origin.replace("https:", "http:")))).getLastLoadedUrl());
    }

    @Test
    public void firstMediaRequestOfThePageIsPlayedWithThePageAsReferer() throws InterruptedException {
        String page = media.url("/embed/1");
        MainActivity activity = open(PlayerScreens.intent(page).putExtra("check", "mp4"));
        WebView view = activity.webView;
        WebViewClient client = web(activity).getWebViewClient();
        String hls = media.url("/hls/v.m3u8");
        // A stylesheet is not media, so the client returns null and lets the WebView fetch it.
        assertNull(client.shouldInterceptRequest(view, request(media.url("/style.css"), page)));
        // The same stream over plain http is not taken, so the player still holds the page.
        client.shouldInterceptRequest(view, request(hls.replace("https:", "http:"), page));
        assertEquals(page, playing(activity));
        // The WebView asks from its own thread; the player is switched on the main thread.
        Thread pageThread = new Thread(() -> {
            // This first https media request is the one played, and its own Referer is what
            // reaches the media server.
            client.shouldInterceptRequest(view, request(hls, "https://page.example/embed"));
            // A later media request is ignored, as the checks after the join show.
            client.shouldInterceptRequest(view, request(media.url("/v.mpd"), page));
        });
        pageThread.start();
        pageThread.join();
        // Runs the switch the client posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hls, playing(activity));
        assertEquals(hls, activity.videoUrl);
        // A duration of 2000 ms appears only once the player has loaded the stream, which proves
        // the fetch took place.
        LocalMedia.await("its duration", () -> activity.player.getDuration() == 2000);
        assertEquals("https://page.example/embed", media.request("/hls/v.m3u8").getHeader("Referer"));
        // intent: links are claimed by the client (true) so the WebView does not follow them;
        // ordinary https navigation returns false and stays in the page.
        assertTrue(client.shouldOverrideUrlLoading(view, request("intent://play#Intent;end", null)));
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://page.example/next", null)));
    }

    @Test
    public void mediaDownloadOfThePageIsPlayed() {
        MainActivity activity = open(PlayerScreens.intent(media.url("/embed/1")).putExtra("check", "mp4"));
        DownloadListener downloads = web(activity).getDownloadListener();
        // A zip download is not media, so the page stays the player's item.
        downloads.onDownloadStart(media.url("/file.zip"), "", "attachment", "application/zip", 10);
        assertEquals(media.url("/embed/1"), playing(activity));
        // A download with a video type is played; v.wav lasts one second, hence the duration of
        // 1000.
        downloads.onDownloadStart(media.url("/v.wav"), "", "attachment", "video/x-wav", 16044);
        assertEquals(media.url("/v.wav"), playing(activity));
        LocalMedia.await("its duration", () -> activity.player.getDuration() == 1000);
    }
}
