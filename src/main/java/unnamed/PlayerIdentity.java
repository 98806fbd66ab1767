package unnamed;

/** Identifies a player instance: its log session (AudioTrackUtil). */
public final class PlayerIdentity {
    public final LogSessionHolder sessionIds;

    public PlayerIdentity(LogSessionHolder sessionIds) {
        this.sessionIds = sessionIds;
    }
}
