// Stand-in for the Bigo Ads SDK's media view: a plain layout that holds the video controller of the
// ad it shows, as its caller handed it in.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private final VideoController videoController;

    public MediaView(Context context, VideoController videoController) {
        super(context);
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
