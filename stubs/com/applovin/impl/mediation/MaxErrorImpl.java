// Stand-in for AppLovin MAX's error: a code and a message.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
    public final int code;
    public final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
