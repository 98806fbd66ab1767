package unnamed;

import okio.BufferedSource;

import java.io.IOException;

/**
 * A task that discards a stream's pending bytes from the source, resets that stream with code 9
 * and drops it from the connection's stream map.
 */
public final class SkipStreamTask extends Task {
    public final Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int byteCount;

    public SkipStreamTask(String name, Connection connection, int streamId, BufferedSource source, int byteCount, boolean isLast) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override // unnamed.Task
    public final long runOnce() {
        try {
            ConnectionWriter writer = this.connection.writer;
            BufferedSource source = this.source;
            int count = this.byteCount;
            // Forces a NullPointerException when the connection has no writer, before any bytes
            // are skipped.
            writer.getClass();
            // If skipping or writing the reset throws IOException, the later steps are skipped and
            // the stream stays in the map. The exception is swallowed and the task still returns
            // -1.
            source.skip(count);
            this.connection.frameWriter.rstStream(streamId, 9);
            // The removal holds the connection's monitor, so it is serialized with any other code
            // that locks the same connection.
            synchronized (this.connection) {
                this.connection.streams.remove(streamId);
            }
        } catch (IOException unused) {
        }
        return -1L;
    }
}
