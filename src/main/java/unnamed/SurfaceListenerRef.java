package unnamed;

import androidx.media3.common.Player;

/** A listener for video surfaces that sets each new surface on its player. */
public final class SurfaceListenerRef {
    public final Player player;

    public SurfaceListenerRef(Player player) {
        this.player = player;
    }
}
