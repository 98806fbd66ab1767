package unnamed;

/**
 * The project's own payload alphabet, set from config at run time (alphabet, and charIndex mapping
 * each char code to its place in it). Decoding payloads with it is not written: decode refuses.
 */
public final class AwaitAllHelper {
    public static String alphabet;
    public static final int[] charIndex = new int[256];

    private AwaitAllHelper() {
    }

    public static byte[] decode(String data) {
        throw new UnsupportedOperationException("payload decoding is not provided");
    }
}
