package unnamed;

/** A marker set on a player snapshot (a type only). */
public final class SnapshotMarker {
}
