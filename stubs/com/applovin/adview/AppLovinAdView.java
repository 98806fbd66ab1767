// Stand-in for an SDK type (AppLovin's ad view): a type only.
package com.applovin.adview;

public class AppLovinAdView {
}
