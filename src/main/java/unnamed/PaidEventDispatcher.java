package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventDispatcher implements OnPaidEventListener {
    public final BackgroundTaskRunner delegate;


    public PaidEventDispatcher(BackgroundTaskRunner backgroundTaskRunner) {
        delegate = backgroundTaskRunner;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Handling moves onto the background runner, so this callback returns without processing
        // the value itself.
        delegate.onBackground(new BackgroundRunnable(19, this, adValue));
    }
}
