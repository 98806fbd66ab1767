package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The shared executor that releases audio tracks off the playback thread, and the number of
 * releases still pending on it. Both are read and written under releaseExecutorLock.
 */
public final class AudioTrackSink {
    public static final Object releaseExecutorLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioTrackSink() {
    }
}
