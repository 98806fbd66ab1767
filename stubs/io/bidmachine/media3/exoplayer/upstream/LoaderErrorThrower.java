// Stand-in for BidMachine's bundled copy of media3's LoaderErrorThrower.
package io.bidmachine.media3.exoplayer.upstream;

import java.io.IOException;

public interface LoaderErrorThrower {
    void maybeThrowError() throws IOException;

    void maybeThrowError(int minRetryCount) throws IOException;
}
