// Stand-in for BidMachine's native-ad video download task: it tells its listener when the video is
// at hand.
package io.bidmachine.nativead.tasks;

import android.net.Uri;

import io.bidmachine.iab.vast.VastRequest;

public class DownloadVastVideoTask {
    public final Listener listener;

    public DownloadVastVideoTask(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVideoLoaded(DownloadVastVideoTask task, Uri uri, VastRequest request);
    }
}
