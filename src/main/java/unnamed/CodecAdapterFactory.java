package unnamed;

import java.io.IOException;

/** Creates and starts a codec for a configuration and wraps it in an adapter. */
public interface CodecAdapterFactory {

    CodecAdapter createDecoder(SnapshotChangeObserver codecConfig) throws IOException;
}
