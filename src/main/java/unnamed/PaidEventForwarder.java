/*
 * Receives paid ad events and passes each value, with this listener, to the delegate's
 * onBackground wrapped in a DispatchRunnable built with code 25.
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final InternalAd delegate;

    public PaidEventForwarder(InternalAd backgroundExecutor) {
        delegate = backgroundExecutor;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        delegate.onBackground(new DispatchRunnable(25, this, adValue));
    }
}
