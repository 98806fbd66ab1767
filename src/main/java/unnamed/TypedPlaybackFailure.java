package unnamed;

/** A playback failure: its type, cause and error code. */
public final class TypedPlaybackFailure extends Exception {
    public final int type;
    public final int errorCode;

    public TypedPlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
