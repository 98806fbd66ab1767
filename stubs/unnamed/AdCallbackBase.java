// Stand-in for a BidMachine SDK base class renamed into package unnamed: an ad callback that hands
// on to the unified callback it is given.
package unnamed;

import io.bidmachine.unified.UnifiedAdCallback;

public class AdCallbackBase {
    public final UnifiedAdCallback callback;

    public AdCallbackBase(UnifiedAdCallback callback) {
        this.callback = callback;
    }
}
