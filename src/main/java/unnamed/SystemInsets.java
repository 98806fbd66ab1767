package unnamed;

/**
 * Window insets of one system type (a WindowInsetsCompat.Type mask), under a name.
 */
public final class SystemInsets {
    public final int type;
    public final String name;

    public SystemInsets(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
