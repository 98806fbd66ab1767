package unnamed;

/** The version of the client configuration that a PluginRegistry is made with. */
public final class Version2 {
    public static final int current = 1;

    private Version2() {
    }
}
