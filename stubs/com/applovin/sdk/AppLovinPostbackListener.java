// Stand-in for AppLovin's postback listener (a type only).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
