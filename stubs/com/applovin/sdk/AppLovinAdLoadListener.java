// Stand-in for AppLovin's ad load listener: told of the ad that was received, or of the error code of a failed load.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
