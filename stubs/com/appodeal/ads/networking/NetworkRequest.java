// Stand-in for the Appodeal SDK core's network request: its path.
package com.appodeal.ads.networking;

public class NetworkRequest {
    public final String path;

    public NetworkRequest(String path) {
        this.path = path;
    }
}
