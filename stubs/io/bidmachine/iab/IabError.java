// Stand-in for BidMachine's IAB error: a code and a message.
package io.bidmachine.iab;

public class IabError {
    public static final int EXPIRED = 2;

    private final int code;
    private final String message;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static IabError expired(String message) {
        return new IabError(EXPIRED, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabError{code=" + code + ", message=" + message + "}";
    }
}
