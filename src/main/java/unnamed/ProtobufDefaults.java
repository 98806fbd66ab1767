package unnamed;

/** The argument generated messages take in newInstance. */
public final class ProtobufDefaults {
    public static final ProtobufDefaults INSTANCE = new ProtobufDefaults();

    private ProtobufDefaults() {
    }
}
