/*
 * Receives paid ad events and passes each value, with this listener, to the delegate's
 * onBackground wrapped in a DispatchRunnable7 built with code 19.
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public final class PaidEventDispatcher implements OnPaidEventListener {
    public final InternalAd delegate;


    public PaidEventDispatcher(InternalAd backgroundTaskRunner) {
        delegate = backgroundTaskRunner;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        delegate.onBackground(new DispatchRunnable7(19, this, adValue));
    }
}
