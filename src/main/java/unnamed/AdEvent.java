package unnamed;

/** An event in an ad's life, by name. */
public final class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
