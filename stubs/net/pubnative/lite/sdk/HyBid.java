// Stand-in for the HyBid (Verve) SDK's entry point: it reports the SDK's version (this stand-in's own).
package net.pubnative.lite.sdk;

public class HyBid {
    public static String getHyBidVersion() {
        return "3.1.0";
    }
}
