// Stand-in for androidx.browser's CustomTabsCallback (androidx.browser is not served): the
// navigation events of a custom tab; a subclass overrides the events it takes.
package androidx.browser.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
