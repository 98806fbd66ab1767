package unnamed;

/** A named, typed key of a client's attributes. */
public final class PluginKey {
    public final String name;
    public final BodyTypeInfo type;

    public PluginKey(String name, BodyTypeInfo type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "PluginKey: " + name;
    }
}
