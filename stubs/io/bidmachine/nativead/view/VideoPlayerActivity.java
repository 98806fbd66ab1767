// Stand-in for an SDK internal class (VideoPlayerActivity): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {
    public static void d(VideoPlayerActivity target) {
    }

    public static Object e(VideoPlayerActivity target) {
        return null;
    }
}
