package unnamed;

/** A component type, as the container looks it up. */
public final class ComponentTypeKey {
    public final Class type;

    public ComponentTypeKey(Class type) {
        this.type = type;
    }

    public static ComponentTypeKey a(Class type) {
        return new ComponentTypeKey(type);
    }
}
