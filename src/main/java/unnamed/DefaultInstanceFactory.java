package unnamed;

/** Makes an empty instance of a type, for a deserializer to fill. */
public interface DefaultInstanceFactory {
    Object createInstance();
}
