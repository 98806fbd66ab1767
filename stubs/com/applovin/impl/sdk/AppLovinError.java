// Stand-in for AppLovin's SDK error: its code.
package com.applovin.impl.sdk;

public class AppLovinError {
    public final int code;

    public AppLovinError(int code) {
        this.code = code;
    }
}
