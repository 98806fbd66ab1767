/*
 * Creates a new android.media.MediaPlayer bound to the given Context.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class MediaPlayerFactory {
    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
