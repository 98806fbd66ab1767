package unnamed;

import androidx.media3.common.Player;

/** A listener of the player's events: media3's Player.Listener. */
public interface VideoSizeListener2 extends Player.Listener {
}
