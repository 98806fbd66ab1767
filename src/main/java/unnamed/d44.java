package unnamed;

/** A component type, as the container looks it up. */
public final class d44 {
    public final Class type;

    public d44(Class type) {
        this.type = type;
    }

    public static d44 a(Class type) {
        return new d44(type);
    }
}
