// Stand-in for the Google Mobile Ads mediation adapter of AppLovin (a type only).
package com.google.ads.mediation.applovin;

public class AppLovinMediationAdapter {
}
