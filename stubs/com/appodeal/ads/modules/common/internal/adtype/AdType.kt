// Stand-in for the Appodeal SDK's ad type: its code and the name its callbacks report.
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType(val code: Int, val displayName: String) {
    Interstitial(3, "Interstitial"),
    Banner(4, "Banner"),
    RewardedVideo(128, "RewardedVideo"),
    Native(256, "Native"),
    Mrec(512, "Mrec"),
}
