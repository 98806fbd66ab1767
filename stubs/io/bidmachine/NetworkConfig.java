// Stand-in for BidMachine's network configuration: its network key.
package io.bidmachine;

public class NetworkConfig {
    private final String networkKey;

    public NetworkConfig(String networkKey) {
        this.networkKey = networkKey;
    }

    public String getNetworkKey() {
        return networkKey;
    }
}
