// Stand-in for BidMachine's NativeAdObject: a native ad with its process callback and the
// progress dialog shown while a click is handled.
package io.bidmachine.nativead;

import io.bidmachine.AdProcessCallback;

public class NativeAdObject {
    public final AdProcessCallback adProcessCallback;
    public boolean progressDialogShown;

    public NativeAdObject(AdProcessCallback adProcessCallback) {
        this.adProcessCallback = adProcessCallback;
    }

    public void hideProgressDialog() {
        progressDialogShown = false;
    }
}
