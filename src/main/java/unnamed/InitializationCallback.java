/*
 * Turns the Appodeal SDK's initialization result into one of two AdParams actions fixed at
 * construction. Each call to onInitializationFinished runs exactly one of them: onReady or
 * onFailed.
 */
package unnamed;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

/**
 * Appodeal's answer to AppodealInterstitialAdapter.initialize: onReady without errors, onFailed
 * with any.
 */
public final class InitializationCallback implements ApdInitializationCallback {
    public final AppodealInterstitialAdapter adapter;
    public final AdParams onReady;
    public final AdParams onFailed;

    public InitializationCallback(AppodealInterstitialAdapter adapter, AdParams onReady, AdParams onFailed) {
        this.adapter = adapter;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public void onInitializationFinished(List<ApdInitializationError> errors) {
        // A null list counts as success, just like an empty one. A list holding even one error,
        // such as a single network's failure, sends the whole initialization to onFailed.
        if (errors == null || errors.isEmpty()) {
            this.onReady.run();
        } else {
            this.onFailed.run();
        }
    }
}
