/*
 * Callback for a message posted from a WebView, given the payload, source origin, main-frame flag
 * and a reply proxy; it may throw JSONException.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

public interface WebMessageListener {
    void onPostMessage(WebView view,
                       WebMessagePayload message, Uri sourceOrigin, boolean isMainFrame,
                       ReplyProxy replyProxy) throws JSONException;
}
