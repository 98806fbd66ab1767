// Stand-in for Chartboost's SDK front: it reports the SDK's version (this stand-in's own).
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "9.7.0";
    }
}
