package unnamed;

/** Hears of a player's repeat mode. */
public interface RepeatModeListener {
    void onRepeatModeChanged(int repeatMode);
}
