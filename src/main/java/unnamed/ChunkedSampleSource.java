package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/** A sample source that loads in chunks: its loader and the error that stopped it, if any. */
public class ChunkedSampleSource {
    public final Loader loader;
    public IOException pendingError;

    public ChunkedSampleSource(Loader loader) {
        this.loader = loader;
    }
}
