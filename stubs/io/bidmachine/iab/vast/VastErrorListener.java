// Stand-in for BidMachine's VAST request error listener.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;

public interface VastErrorListener {
    void onError(IabError error);
}
