// Stand-in for Unity's SCAR banner ad handler; no member is called here.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
