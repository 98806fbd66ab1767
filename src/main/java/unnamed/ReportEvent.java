package unnamed;

/** An ad SDK event that can be reported, by name. */
public final class ReportEvent {
    public final String name;

    public ReportEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
