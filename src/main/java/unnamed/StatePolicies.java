package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

import java.util.Objects;

/** State mutation policies: by default a value equal to the current one is no change. */
public final class StatePolicies {
    public static final SnapshotMutationPolicy defaultPolicy = Objects::equals;

    private StatePolicies() {
    }
}
