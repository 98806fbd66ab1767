// Stand-in for the com.drateno.mas SDK's Yodo1MasError: an error code and its message.
package com.drateno.mas.error;

public class Yodo1MasError {
    private final int code;
    private final String message;

    public Yodo1MasError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Yodo1MasError{code=" + code + ", message=" + message + "}";
    }
}
