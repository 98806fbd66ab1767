package unnamed;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.google.ads.mediation.fyber.FyberMediationAdapter;

/** Tells the DT Exchange (Fyber) adapter's interstitial listener that its ad request succeeded. */
public final class FyberRequestListener implements InneractiveAdSpot.RequestListener {
    public final FyberMediationAdapter adapter;

    public FyberRequestListener(FyberMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        if (adapter.f0 != null) {
            adapter.f0.onAdLoaded(adapter);
        }
    }
}
