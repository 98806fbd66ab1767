package unnamed;

/** Default settings that loading ResourcePool touches first. */
public final class DefaultConfig {
    public static int value;

    private DefaultConfig() {
    }
}
