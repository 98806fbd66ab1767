package unnamed;

public abstract class ProtoClassRef {

    /**
     * Holds s2's Class, or null when ClassNotFoundException is caught. Loading this class also
     * initializes s2.
     */
    public static final Class messageClass;

    static {
        Class<com.explorestack.protobuf.s2> type;
        try {
            // Keeps the catch clause legal for the compiler.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            type = com.explorestack.protobuf.s2.class;
            // Reading the field forces the class to initialize.
            com.explorestack.protobuf.s2 instance = com.explorestack.protobuf.s2.f;
        } catch (ClassNotFoundException unused) {
            type = null;
        }
        messageClass = type;
    }
}
