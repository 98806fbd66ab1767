// Stand-in for AppLovin MAX's banner implementation behind a MaxAdView: it holds the publisher's
// listener.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;

public class MaxAdViewImpl {
    private MaxAdListener adListener;
}
