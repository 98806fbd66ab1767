// Stand-in for an SDK internal class (BidMachine's media3 copy's preload manager): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package io.bidmachine.media3.exoplayer.source.preload;

public class BasePreloadManager {
    public static void d(BasePreloadManager manager, PreloadException error, io.bidmachine.media3.exoplayer.source.MediaSource source) {
    }

    public static void f(io.bidmachine.media3.exoplayer.source.MediaSource source, PreloadManagerListener listener) {
    }

    public static void e(PreloadException error, PreloadManagerListener listener) {
    }
}
