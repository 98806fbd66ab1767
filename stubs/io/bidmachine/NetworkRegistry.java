// Stand-in for BidMachine's network registry: with no networks to start, the deferred call reports
// them initialized at once.
package io.bidmachine;

public class NetworkRegistry {
    public static void b(NetworkRegistryCallback callback) {
        callback.onNetworksInitialized();
    }
}
