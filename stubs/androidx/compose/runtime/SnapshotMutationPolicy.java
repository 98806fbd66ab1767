// Stand-in for Jetpack Compose runtime's SnapshotMutationPolicy (compose-runtime is not on this
// build's class path): decides whether a new state value counts as a change.
package androidx.compose.runtime;

public interface SnapshotMutationPolicy {
    boolean equivalent(Object a, Object b);
}
