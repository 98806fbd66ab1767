package unnamed;

/** Told about the transfers of a data source that it is attached to. */
public interface TransferObserver {
}
