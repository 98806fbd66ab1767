package unnamed;

import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * A failed load of a dynamic GAM wrapper, reported on the wrapper's background thread: the load
 * listener (the adapter's parentObj) hears of the wrapper with a NoFill error carrying the ad error's
 * code and message. kind tells which wrapper reported it.
 */
public final class FailureDispatchRunnable implements Runnable {
    public final int kind;
    public final AdListenerAdapter adapter;
    public final LoadAdError error;

    public FailureDispatchRunnable(int kind, AdListenerAdapter adapter, LoadAdError error) {
        this.kind = kind;
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public void run() {
        ((InternalLoadListener) adapter.parentObj).onAdLoadFailed((InternalAd) adapter.obj,
                new BMError(BMError.NoFill, error.getCode(), error.getMessage()));
    }
}
