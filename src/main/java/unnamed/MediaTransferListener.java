package unnamed;

/** Told about the transfers of a media source's loads. */
public interface MediaTransferListener {
}
