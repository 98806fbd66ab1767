// Stand-in for AppLovin's full-screen ad view observer (a type only).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
