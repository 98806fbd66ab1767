package unnamed;

import android.webkit.DownloadListener;

import java.util.Locale;

/**
 * Download listener of the web-player mode: a file the page starts to download is offered to the
 * same PlayerWebViewClient that watches the page's requests, which plays it when it is an https
 * media link (by its MIME type or its path). Nothing is saved.
 */
public final class WebDownloadListener implements DownloadListener {
    public PlayerWebViewClient client;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        PlayerWebViewClient client = this.client;
        if (client == null) {
            return;
        }
        String type = mimetype == null ? "" : mimetype.toLowerCase(Locale.ROOT);
        // video/*, HLS (application/vnd.apple.mpegurl, application/x-mpegurl) and DASH
        // (application/dash+xml) downloads are media whatever their link looks like.
        boolean knownMedia = type.startsWith("video/") || type.contains("mpegurl") || type.contains("dash+xml");
        client.onMediaUrl(url, null, knownMedia);
    }
}
