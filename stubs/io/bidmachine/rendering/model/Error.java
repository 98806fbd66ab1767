// Stand-in for BidMachine rendering's Error model: an error carrying a message; create makes one
// from a throwable.
package io.bidmachine.rendering.model;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public static Error create(Throwable throwable) {
        return new Error(String.valueOf(throwable.getMessage()));
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
