// Stand-in for BidMachine's UserAgentManager: the device's default web user agent, or the Java
// one where the system has none.
package io.bidmachine;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgentManager {
    private UserAgentManager() {
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent", "");
        }
    }
}
