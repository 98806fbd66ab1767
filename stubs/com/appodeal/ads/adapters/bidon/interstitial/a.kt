// Stand-in for an Appodeal SDK holder (obfuscated name a, kept): it holds one value, Y.
package com.appodeal.ads.adapters.bidon.interstitial

class a(@JvmField val Y: Any?)
