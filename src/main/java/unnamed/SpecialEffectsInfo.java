package unnamed;

import androidx.core.os.CancellationSignal;

/** An effect (animation, transition) that runs for one fragment operation until cancelled. */
public class SpecialEffectsInfo {
    public final FragmentOperation operation;
    public final CancellationSignal signal;

    public SpecialEffectsInfo(FragmentOperation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }
}
