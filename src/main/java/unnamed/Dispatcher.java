package unnamed;

/** Hands load events to the sink of its host (DispatchTask kind 0). */
public final class Dispatcher {
    public final Host host;

    public Dispatcher(Host host) {
        this.host = host;
    }

    /** Holds the event sink. */
    public static final class Host {
        public Object sink;
    }
}
