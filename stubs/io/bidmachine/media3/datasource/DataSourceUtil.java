// Stand-in for BidMachine's bundled copy of media3's DataSourceUtil.
package io.bidmachine.media3.datasource;

import java.io.IOException;

public final class DataSourceUtil {
    private DataSourceUtil() {
    }

    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ignored) {
        }
    }
}
