// Stand-in for an SDK internal class (VideoPlayerActivity): a target of unnamed.DispatchRunnable3's and unnamed.ClickDispatcher's calls, with no SDK behind it.
package io.bidmachine.nativead.view;

import android.view.View;

public class VideoPlayerActivity {
    public static void d(VideoPlayerActivity target) {
    }

    public static Object e(VideoPlayerActivity target) {
        return null;
    }

    public static void c(VideoPlayerActivity target, View view) {
    }
}
