// Stand-in for the load data of a BidMachine GAM dynamic ad: its estimated price and the network's
// response info.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public class InternalAdLoadData {
    public final Waterfall.Result.EstimatedPrice estimatedPrice;
    public final String responseInfo;

    public InternalAdLoadData(Waterfall.Result.EstimatedPrice estimatedPrice, String responseInfo) {
        this.estimatedPrice = estimatedPrice;
        this.responseInfo = responseInfo;
    }
}
