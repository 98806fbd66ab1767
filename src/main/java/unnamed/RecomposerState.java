package unnamed;

/** The life states of a recomposer, in order: only Idle and PendingWork take changes. */
public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
