/*
 * Carries a long id, with nextId as a shared static AtomicLong counter; the DataRequest
 * constructor always yields id 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {

    public static final AtomicLong nextId = new AtomicLong();
    public final long id;

    public UniqueId(long j) {
        this.id = j;
    }

    public UniqueId(DataRequest request) {
        this(0);
        Uri uri = request.uri;
        Map map = Collections.EMPTY_MAP;
    }
}
