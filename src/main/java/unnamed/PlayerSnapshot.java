package unnamed;

/** A player's position in a snapshot (x, y) and the marker it carries. */
public final class PlayerSnapshot extends StateItem {
    public SnapshotMarker marker;
    public float x;
    public float y;
}
