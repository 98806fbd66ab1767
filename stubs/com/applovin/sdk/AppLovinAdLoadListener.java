// Stand-in for AppLovin's ad load listener: told of the ad that was received.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
}
