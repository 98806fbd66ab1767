// Stand-in for BidMachine's bundled copy of media3's DataSource.
package io.bidmachine.media3.datasource;

import java.io.IOException;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
