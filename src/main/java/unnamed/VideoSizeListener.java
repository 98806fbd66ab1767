/*
 * Forwards video size changes from a MediaPlayer to one of two static handlers chosen by type: 0
 * goes to the first, any other value to the second, each handed the target, player, width and
 * height.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Wd;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final int type;
    public final Object target;

    public VideoSizeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (this.type) {
            case 0:
                Wd.a((Wd) this.target, mp, width, height);
                return;
            default:
                com.inmobi.media.jc.a((com.inmobi.media.jc) this.target, mp, width, height);
        }
    }
}
