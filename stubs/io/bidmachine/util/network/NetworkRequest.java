// Stand-in for BidMachine's network request: its deferred internal call, with no SDK behind it.
package io.bidmachine.util.network;

public class NetworkRequest {
    public static void a(NetworkRequest request) {
    }
}
