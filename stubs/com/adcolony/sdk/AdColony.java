// Stand-in for AdColony's SDK front: it reports the SDK's version (this stand-in's own).
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "4.8.0";
    }
}
