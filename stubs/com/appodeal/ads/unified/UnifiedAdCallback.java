// Stand-in for the Appodeal SDK core's unified adapter API: what an adapter reports about an ad.
// The core implements it; each event does nothing here.
package com.appodeal.ads.unified;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;

public abstract class UnifiedAdCallback {
    public void printError(String message, int code) {
    }

    public void onAdLoadFailed(LoadingError error) {
    }

    public void onAdExpired() {
    }

    public void onAdShowFailed(ShowError error) {
    }

    public void onAdditionalInfoLoaded(String info) {
    }

    public void onAdClicked() {
    }
}
