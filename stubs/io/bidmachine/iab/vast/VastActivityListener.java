// Stand-in for BidMachine's VAST show listener.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.iab.vast.activity.VastActivity;

public interface VastActivityListener {
    void onVastShowFailed(VastRequest request, IabError error);

    void onVastShown(VastActivity activity, VastRequest request);

    void onVastClick(VastActivity activity, VastRequest request, IabClickCallback callback, String url);

    void onVastComplete(VastActivity activity, VastRequest request);
}
