package unnamed;

import java.io.IOException;

/** Reads bytes into a SegmentBuffer; -1 at the end. */
public interface SegmentSource {
    long read(SegmentBuffer sink, long byteCount) throws IOException;

    Deadline timeout();

    void close() throws IOException;
}
