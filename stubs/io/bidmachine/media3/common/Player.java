// Stand-in for BidMachine's bundled copy of media3's Player: the listener the project reports
// errors to.
package io.bidmachine.media3.common;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

public interface Player {
    interface Listener {
        void onPlayerError(ExoPlaybackException error);

        default void onAudioSessionIdChanged(int audioSessionId) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
