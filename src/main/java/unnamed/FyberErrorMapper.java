package unnamed;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.android.gms.ads.AdError;

/** Maps a failed DT Exchange (Fyber) initialization to the ad error the mediation adapter reports. */
public final class FyberErrorMapper {
    private FyberErrorMapper() {
    }

    public static AdError toAdError(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        return new AdError(200 + status.ordinal(), "DT Exchange failed to initialize: " + status, "com.google.ads.mediation.dtexchange");
    }
}
