package unnamed;

/** A listener that CallbackDispatcher3 calls. */
public interface MetadataItem {
}
