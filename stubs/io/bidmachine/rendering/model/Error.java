// Stand-in for BidMachine rendering's Error model: an error carrying a message.
package io.bidmachine.rendering.model;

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
