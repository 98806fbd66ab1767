// Stand-in for the network parameters type of BidMachine's GAM dynamic adapter (a type only).
package io.bidmachine.ads.networks.gam_dynamic;

public interface NetworkParams {
}
