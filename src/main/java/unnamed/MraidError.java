package unnamed;

/** Why an MRAID ad failed to load, to show, or expired: a code and a message. */
public final class MraidError {
    public final int code;
    public final String message;

    public MraidError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MraidError{code=" + code + ", message=" + message + "}";
    }
}
