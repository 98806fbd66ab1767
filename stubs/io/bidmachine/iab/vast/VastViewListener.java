// Stand-in for BidMachine IAB's VastViewListener: what a VastView reports while it plays an ad.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.iab.vast.activity.VastView;

public interface VastViewListener {

    void onShown(VastView view, VastRequest vastRequest);

    void onShowFailed(VastView view, VastRequest vastRequest, IabError error);

    void onClick(VastView view, VastRequest vastRequest, IabClickCallback iabClickCallback, String url);

    void onComplete(VastView view, VastRequest vastRequest);

    void onFinish(VastView view, VastRequest vastRequest, boolean finished);

    void onOrientationRequested(VastView view, VastRequest vastRequest, int orientation);
}
