// Stand-in for Vungle's rewarded ad (a type only).
package com.vungle.ads;

public class RewardedAd {
}
