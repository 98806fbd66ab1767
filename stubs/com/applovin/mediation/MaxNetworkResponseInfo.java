// Stand-in for AppLovin MAX's response of one network in a waterfall: the network, its credentials
// and whether it loaded an ad.
package com.applovin.mediation;

import android.os.Bundle;

public class MaxNetworkResponseInfo {
    public enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED,
        AD_LOADED,
        FAILED_TO_LOAD
    }

    private final MaxMediatedNetworkInfo mediatedNetwork;
    private final Bundle credentials;
    private final AdLoadState adLoadState;

    public MaxNetworkResponseInfo(MaxMediatedNetworkInfo mediatedNetwork, Bundle credentials, AdLoadState adLoadState) {
        this.mediatedNetwork = mediatedNetwork;
        this.credentials = credentials;
        this.adLoadState = adLoadState;
    }

    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    public Bundle getCredentials() {
        return credentials;
    }

    public AdLoadState getAdLoadState() {
        return adLoadState;
    }
}
