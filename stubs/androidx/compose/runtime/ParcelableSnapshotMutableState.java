// Stand-in for Jetpack Compose runtime's ParcelableSnapshotMutableState (compose-runtime is not on
// this build's class path): an observable state value; a new value that the policy finds
// equivalent to the current one is not a change.
package androidx.compose.runtime;

public class ParcelableSnapshotMutableState {
    public final SnapshotMutationPolicy policy;
    private Object value;

    public ParcelableSnapshotMutableState(Object value, SnapshotMutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
        }
    }
}
