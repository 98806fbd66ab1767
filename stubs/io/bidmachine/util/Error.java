// Stand-in for BidMachine's util Error: an error carrying a message.
package io.bidmachine.util;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
