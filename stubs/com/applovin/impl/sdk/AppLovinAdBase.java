// Stand-in for AppLovin's base class of its loaded ads (this stand-in's own): it holds the ad
// response it was loaded with.
package com.applovin.impl.sdk;

import org.json.JSONObject;

public class AppLovinAdBase {
    private final JSONObject adObject;

    public AppLovinAdBase(JSONObject adObject) {
        this.adObject = adObject;
    }
}
