/*
 * Attaches a player's log session id to an AudioTrack, unless that id equals the platform's empty
 * one.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioTrackUtil {
    public static void applyLogSessionId(AudioTrack audioTrack, PlayerIdentity playerIdentity) {
        LogSessionHolder sessionIds = playerIdentity.sessionIds;
        // getClass() throws NullPointerException if the player has no session holder.
        sessionIds.getClass();
        LogSessionId logSessionId = sessionIds.logSessionId;
        if (logSessionId.equals(PlatformCompat.emptyLogSessionId())) {
            return;
        }
        audioTrack.setLogSessionId(logSessionId);
    }
}
