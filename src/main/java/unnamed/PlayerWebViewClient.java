package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.player.zid.MainActivity;

import java.util.Locale;
import java.util.Map;

/**
 * WebViewClient of the web-player mode. The page MainActivity.loadWebPlayer opens (an embed page
 * with its own player) is only a way to the stream: the first https request the page makes for an
 * HLS playlist, a DASH manifest or an MP4 file (or a download it starts, through
 * WebDownloadListener) is handed to the activity's player with the page as Referer, at the
 * player's current position, and the page is then stopped. Links to other schemes (intent:,
 * market: ...) are not followed.
 */
public final class PlayerWebViewClient extends WebViewClient implements Runnable {
    public final Activity host;
    public final MainActivity activity;
    public boolean found;
    public String foundUrl;
    public String foundReferer;

    public PlayerWebViewClient(Activity host, MainActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    /**
     * Media links by their path: "m3u8" (HLS), ".mpd" (DASH) and ".mp4" (progressive).
     */
    public static boolean isMediaUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        return path.contains("m3u8") || path.endsWith(".mpd") || path.endsWith(".mp4");
    }

    /**
     * Takes the first https media link; later ones (segments, other qualities) are ignored.
     * knownMedia says the caller knows it is media (a download's MIME type) whatever its path. May
     * be called from any thread: the player is switched on the main thread.
     */
    public final synchronized boolean onMediaUrl(String url, String referer, boolean knownMedia) {
        if (this.found || url == null || !(knownMedia || isMediaUrl(url))) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            return false;
        }
        this.found = true;
        this.foundUrl = url;
        this.foundReferer = referer;
        this.host.runOnUiThread(this);
        return true;
    }

    /**
     * On the main thread: plays the found link from the current position and stops the page.
     */
    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String referer = this.foundReferer != null && this.foundReferer.startsWith("https://") ? this.foundReferer : activity.referer;
        activity.videoUrl = this.foundUrl;
        activity.referer = referer;
        long position = activity.player == null ? 0L : Math.max(0L, activity.player.getCurrentPosition());
        activity.playVideo(position, this.foundUrl, referer);
        if (activity.webView != null) {
            activity.webView.stopLoading();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Map<String, String> headers = request.getRequestHeaders();
        String referer = headers == null ? null : headers.get("Referer");
        // The request itself still goes ahead (null): the page is stopped once the player has it.
        onMediaUrl(url, referer, false);
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return !"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme);
    }
}
