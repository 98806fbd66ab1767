package unnamed;

/** The schema of each message class: here, what freezing a message does. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /** What a message class's schema does to an instance. */
    public interface Schema {
        void makeImmutable(Object message);
    }

    private static final Schema MESSAGE_SCHEMA = message -> ((ProtoMessage) message).markImmutable();

    public Schema schemaFor(Class messageClass) {
        return MESSAGE_SCHEMA;
    }
}
