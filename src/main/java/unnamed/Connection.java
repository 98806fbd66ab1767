package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP/2 connection: its writers and its open streams by id. */
public final class Connection {
    public final ConnectionWriter writer;
    public final ConnectionWriter frameWriter;
    public final Map<Integer, Object> streams = new LinkedHashMap<>();

    public Connection(ConnectionWriter writer) {
        this.writer = writer;
        this.frameWriter = writer;
    }
}
