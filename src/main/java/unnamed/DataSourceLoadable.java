/*
 * Loads the whole of one data spec into memory. It wraps the source in a StatsDataSource so that
 * its byte counter doubles as the write offset. load resets the counter, opens the spec and reads
 * until end of input, growing the array as needed, and closes the source whether reading succeeds
 * or throws.
 */
package unnamed;

import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.datasource.DataSourceUtil;
import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.StatsDataSource;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.upstream.Loader;

import java.io.IOException;
import java.util.Arrays;

public final class DataSourceLoadable implements Loader.Loadable {
    public final long loadTaskId = LoadEventInfo.getNewId();

    public final DataSpec dataSpec;

    public final StatsDataSource dataSource;

    /**
     * Holds the loaded bytes, but its length can exceed the data. The real byte count is
     * dataSource.getBytesRead() after load, and a second load writes into the existing array.
     */
    public byte[] buffer;

    public DataSourceLoadable(DataSource dataSource, DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.dataSource = new StatsDataSource(dataSource);
    }

    /**
     * Cancellation does nothing here, so load runs until the source reports end of input or
     * throws.
     */
    @Override
    public final void cancelLoad() {}

    @Override
    public final void load() throws IOException {
        StatsDataSource dataSource = this.dataSource;
        // Resetting the counter makes the first write land at offset 0.
        dataSource.resetBytesRead();
        try {
            dataSource.open(dataSpec);
            int bytesRead = 0;
            // read until end of input, doubling the buffer whenever it is full
            while (bytesRead != -1) {
                // The count is cast to int, so the offset stays within int range. After 1024
                // bytes, for example, the array is full and doubles to 2048, and the next read
                // starts at 1024.
                int currentLength = (int) dataSource.getBytesRead();
                if (buffer == null) {
                    buffer = new byte[1024];
                } else if (currentLength == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
                bytesRead = dataSource.read(buffer, currentLength, buffer.length - currentLength);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }
}
