package unnamed;

/** Updates the state item it is handed. */
public interface SnapshotUpdate {
    void invoke(Object item);
}
