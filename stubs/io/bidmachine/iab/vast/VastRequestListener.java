// Stand-in for BidMachine's VAST load listener.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;

public interface VastRequestListener {
    void onVastLoadFailed(VastRequest request, IabError error);
}
