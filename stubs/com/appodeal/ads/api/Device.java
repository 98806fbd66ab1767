// Stand-in for the Appodeal SDK's device message (a protobuf message in the SDK): the connection types it reports.
package com.appodeal.ads.api;

public final class Device {
    private Device() {
    }

    public enum ConnectionType {
        CONNECTIONTYPE_UNKNOWN,
        ETHERNET,
        WIFI,
        MOBILE_UNKNOWN,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G
    }
}
