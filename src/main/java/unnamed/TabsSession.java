package unnamed;

import androidx.browser.customtabs.CustomTabsCallback;

/** A custom tab session: the callback that hears its navigation events. */
public final class TabsSession {
    public final CustomTabsCallback callback;

    public TabsSession(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
