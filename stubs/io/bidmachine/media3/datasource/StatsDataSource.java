// Stand-in for BidMachine's bundled copy of media3's StatsDataSource: a data source that counts
// the bytes read through it.
package io.bidmachine.media3.datasource;

import java.io.IOException;

public final class StatsDataSource implements DataSource {
    private final DataSource dataSource;
    private long bytesRead;

    public StatsDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void resetBytesRead() {
        bytesRead = 0;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * This only forwards the open call, whereas media3's StatsDataSource also records the last
     * opened uri and the response headers around it.
     */
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = dataSource.read(buffer, offset, length);
        if (read != -1) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
