// Stand-in for the error a bundled ad SDK's banner reports to its listeners: a code, a message and
// a detail code.
package unnamed;

public final class CallbackError {
    public final int code;
    public final String message;
    public final int detail;

    public CallbackError(int code, String message, int detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
