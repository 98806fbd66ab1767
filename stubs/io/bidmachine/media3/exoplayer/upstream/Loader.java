// Stand-in for BidMachine's bundled copy of media3's Loader: keeps the fatal load error and the
// current load's error with its retry count, and throws them when asked.
package io.bidmachine.media3.exoplayer.upstream;

import java.io.IOException;

public class Loader implements LoaderErrorThrower {
    public IOException fatalError;
    public IOException currentError;
    public int currentErrorCount;

    @Override
    public void maybeThrowError() throws IOException {
        maybeThrowError(Integer.MIN_VALUE);
    }

    @Override
    public void maybeThrowError(int minRetryCount) throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
        if (currentError != null && currentErrorCount > minRetryCount) {
            throw currentError;
        }
    }

    /** A task the loader runs on its thread. */
    public interface Loadable {
        void cancelLoad();

        void load() throws IOException;
    }
}
