// Stand-in for AppLovin's SDK configuration; no member is called here.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
