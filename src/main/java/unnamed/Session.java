package unnamed;

/** The session a load belongs to. */
public final class Session {
}
