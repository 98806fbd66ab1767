package unnamed;

/** The derived state being computed, as its observers are told. */
public class SnapshotContext {
}
