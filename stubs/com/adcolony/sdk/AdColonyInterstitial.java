// Stand-in for AdColony's full-screen ad: it holds its zone id and the ad session it was loaded
// with (as the JSON text the ad server sent); nothing is rendered.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private final String adSession;

    public AdColonyInterstitial(String zoneId, String adSession) {
        this.zoneId = zoneId;
        this.adSession = adSession;
    }
}
