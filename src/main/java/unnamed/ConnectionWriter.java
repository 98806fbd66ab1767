package unnamed;

import java.io.IOException;
import okio.BufferedSink;

/** Writes HTTP/2 frames of a Connection to its sink. */
public final class ConnectionWriter {
    public final BufferedSink sink;

    public ConnectionWriter(BufferedSink sink) {
        this.sink = sink;
    }

    /** An RST_STREAM frame: the stream ends with errorCode. */
    public synchronized void rstStream(int streamId, int errorCode) throws IOException {
        sink.writeByte(0);
        sink.writeByte(0);
        sink.writeByte(4);
        sink.writeByte(3);
        sink.writeByte(0);
        sink.writeInt(streamId & 0x7fffffff);
        sink.writeInt(errorCode);
        sink.flush();
    }
}
