package unnamed;

import com.google.android.gms.ads.AdRequest;

/** Builds the GAM ad request of a BidMachine waterfall ad unit. */
public final class GamRequestFactory {
    private GamRequestFactory() {
    }

    public static AdRequest build(Object adUnit) {
        return new AdRequest.Builder().build();
    }
}
