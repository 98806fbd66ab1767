package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Google Mobile Ads' initialization answer, picked by kind: 0 runs the manager's onReady step
 * unless the RewardedInterstitialManager was closed meanwhile.
 */
public final class SdkInitListener implements OnInitializationCompleteListener {
    public final int kind;
    public final RewardedInterstitialManager manager;
    public final AdParams onReady;

    public SdkInitListener(int kind, RewardedInterstitialManager manager, AdParams onReady) {
        this.kind = kind;
        this.manager = manager;
        this.onReady = onReady;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // With no activity (closed), the step is dropped and never runs.
        if (this.manager.activity == null) {
            return;
        }
        this.onReady.run();
    }
}
