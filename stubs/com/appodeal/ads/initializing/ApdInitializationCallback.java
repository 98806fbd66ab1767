// Stand-in for Appodeal's ApdInitializationCallback: told once when initialization ends, with its
// errors (none on success).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
