// Stand-in for Prebid Mobile's AdException: an error of a given type with its message.
package org.prebid.mobile.api.exceptions;

public class AdException extends Exception {
    private final String type;

    public AdException(String type, String message) {
        super(type + ": " + message);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
