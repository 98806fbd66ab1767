package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * When a shared flow starts (kotlinx-coroutines' SharingStarted.Eagerly): at once, never stopping.
 */
public final class StartPolicy implements SharingStarted {
    @Override
    public Flow command(StateFlow<Integer> subscriptionCount) {
        return SharingStarted.Companion.getEagerly().command(subscriptionCount);
    }
}
