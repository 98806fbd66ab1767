package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The default request properties of an HttpSourceFactory. Writers clear snapshot under the
 * store's lock whenever they change properties; getSnapshot rebuilds it on the next read.
 */
public final class RequestPropertyStore {
    public final Map properties = new HashMap();
    public Map snapshot;

    public synchronized Map<String, String> getSnapshot() {
        if (snapshot == null) {
            snapshot = Collections.unmodifiableMap(new HashMap(properties));
        }
        return snapshot;
    }
}
