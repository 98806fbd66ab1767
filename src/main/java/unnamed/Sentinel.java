package unnamed;

/** The one sentinel value that a provider hands out in place of a real one. */
public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}
