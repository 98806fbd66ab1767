/*
 * Adapts the SDK initialization callback to the app's InitializationListener.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitForwarder implements AppLovinSdk.SdkInitializationListener {

    public final InitializationListener owner;

    public SdkInitForwarder(InitializationListener callback) {
        this.owner = callback;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.owner.onInitializeSuccess();
    }
}
