// Stand-in for Unity Ads' SCAR bidding signals (a type only).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
