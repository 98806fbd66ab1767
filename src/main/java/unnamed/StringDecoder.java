package unnamed;

/**
 * The code runs some of its strings through this class, which hides them from a reader. The hiding
 * is not undone here: a string comes back as it stands. Callers that need a plain value hand it in
 * plain (AppUtils reads its algorithm names from fields that the caller may set).
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
