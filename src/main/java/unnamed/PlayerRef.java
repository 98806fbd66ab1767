package unnamed;

import androidx.media3.common.Player;

/**
 * The kind 0 player of ResponseHolder, whose timeline fills TimelineWindow objects. A concrete
 * player supplies its state through these members.
 */
public abstract class PlayerRef extends ResponseHolder {
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public Player.Commands availableCommands = Player.Commands.EMPTY;

    public PlayerRef() {
        super(0);
    }

    public abstract void verifyApplicationThread();

    public abstract Timeline2 getCurrentTimeline();

    public abstract int getCurrentMediaItemIndex();

    public abstract boolean isPlayingAd();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getPlaybackState();

    public abstract boolean getPlayWhenReady();

    public abstract int getPlaybackSuppressionReason();

    public abstract void seekInternal(long positionMs, int mediaItemIndex, boolean repeatCurrent);
}
