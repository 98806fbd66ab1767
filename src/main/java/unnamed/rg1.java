package unnamed;

/** A playback failure: its type, cause and error code. */
public final class rg1 extends Exception {
    public final int type;
    public final int errorCode;

    public rg1(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
