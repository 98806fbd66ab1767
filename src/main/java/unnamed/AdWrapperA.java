package unnamed;

import com.google.android.gms.ads.BaseAdView;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;

/** BidMachine's dynamic GAM banner ad: its GAM view and the listener of its presentation. */
public class AdWrapperA extends InternalAd {
    public BaseAdView adView;
    public InternalAdPresentListener adPresentListener;

    public InternalAdPresentListener getAdPresentListener() {
        return adPresentListener;
    }
}
