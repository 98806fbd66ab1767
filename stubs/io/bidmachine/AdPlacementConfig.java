// Stand-in for an SDK type (BidMachine's ad placement config): a type only.
package io.bidmachine;

public class AdPlacementConfig {
}
