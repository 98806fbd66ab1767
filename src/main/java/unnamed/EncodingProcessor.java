package unnamed;

/** How UTF-8 is encoded and decoded: kind 1 with unsafe array access, 0 with plain array reads. */
public final class EncodingProcessor {
    /** Whether the SDK code that reads it writes its debug log lines; off unless a caller sets it. */
    public static boolean debugLogging;

    public final int kind;

    public EncodingProcessor(int kind) {
        this.kind = kind;
    }
}
