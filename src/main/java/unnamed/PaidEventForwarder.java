package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final BackgroundExecutor delegate;

    public PaidEventForwarder(BackgroundExecutor backgroundExecutor) {
        delegate = backgroundExecutor;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Handling moves onto the background executor, so this callback returns without processing
        // the value itself.
        delegate.onBackground(new DispatchRunnable(25, this, adValue));
    }
}
