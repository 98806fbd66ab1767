package unnamed;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.iab.utils.c;
import com.appodeal.ads.unified.UnifiedAdCallback;

/**
 * Base of the IAB adapter's listeners: the unified callback that events go to, the ad unit's
 * parameters, and the handler that opens clicked links.
 */
public abstract class BaseAdListener {
    public final UnifiedAdCallback adCallback;
    public final AdUnitParams adParams;
    public final Object clickHandler = new c();

    public BaseAdListener(UnifiedAdCallback adCallback, AdUnitParams adParams) {
        this.adCallback = adCallback;
        this.adParams = adParams;
    }
}
