// Stand-in for AppLovin's ad type (a type only).
package com.applovin.sdk;

public interface AppLovinAd {
}
