package unnamed;

/** The player state that a listener call comes with (CallbackDispatcher3). */
public final class EventState {
}
