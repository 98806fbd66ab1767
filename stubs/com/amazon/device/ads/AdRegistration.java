// Stand-in for the Amazon Publisher Services SDK's front: it reports the SDK's version (this
// stand-in's own).
package com.amazon.device.ads;

public class AdRegistration {
    public static String getVersion() {
        return "9.10.0";
    }
}
