/*
 * Holds one Compose snapshot state that starts as Boolean.FALSE and is created through
 * SnapshotStates with the default policy.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class ObservableFlag implements FlagHolder {

    public final ParcelableSnapshotMutableState visibleState;

    public ObservableFlag() {
        this.visibleState = SnapshotStates.createMutableState(Boolean.FALSE, StatePolicies.defaultPolicy);
    }
}
