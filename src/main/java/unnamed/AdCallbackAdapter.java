/*
 * Wraps a UnifiedAdCallback by passing it unchanged to the AdCallbackBase constructor.
 */
package unnamed;

import io.bidmachine.unified.UnifiedAdCallback;

public final class AdCallbackAdapter extends AdCallbackBase {
    public AdCallbackAdapter(UnifiedAdCallback unifiedAdCallback) {
        super(unifiedAdCallback);
    }
}
