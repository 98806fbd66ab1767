package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/** A data source (media3's DataSource): opened for a ReadSpec, read, then closed. */
public interface ReadableSource extends ConsumerTypeWrapper {
    void attach(TransferObserver observer);

    long open(ReadSpec spec) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
