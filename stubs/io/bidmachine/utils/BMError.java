// Stand-in for BidMachine's BMError: an error code and a message.
package io.bidmachine.utils;

public class BMError {
    public static final BMError NoFill = new BMError(0, "No fill");

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** An error of the kind of parent, with the network's code and message. */
    public BMError(BMError parent, int code, String message) {
        this(code, message);
    }

    /** An internal error of the SDK, with its message. */
    public static BMError internal(String message) {
        return new BMError(0, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError{code=" + code + ", message=" + message + "}";
    }
}
