/*
 * Holds the activity class names of the TT ad SDK's full-screen, interstitial and reward screens,
 * and combines them per ad format. Each getter returns the format's own names followed by the
 * shared full-screen names. isValidImageMode accepts a mode only when the SDK's constant class is
 * on the classpath.
 */
package p.haeg.adapter

object TtActivityRegistry {

    /**
     * Returns true only when TTAdConstant is present and the mode is 5, 15 or 50; any other mode,
     * or a missing class, gives false.
     */
    fun isValidImageMode(imageMode: Int): Boolean {
        val hasTTAdConstantClass = ClassChecker.isClassPresent("com.bytedance.sdk.openadsdk.TTAdConstant")
        return hasTTAdConstantClass && when (imageMode) {
            5, 15, 50 -> true
            else -> false
        }
    }

    val fullScreenActivityNames = listOf(
        "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.single.TTFullScreenExpressVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTAdActivity",
        "com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity",
        "com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity",
        "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity",
        "com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity"
    )

    @JvmField
    val interstitialActivityNames = listOf(
        "com.bytedance.sdk.openadsdk.activity.TTInterstitialActivity",
        "com.bytedance.sdk.openadsdk.activity.TTInterstitialExpressActivity"
    )

    @JvmField
    val rewardActivityNames = listOf(
        "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity",
        "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
    )

    /**
     * Builds a new list on each call, with the two reward names first and then the eight
     * full-screen names, ten in all.
     */
    fun getRewardActivityNames(): List<String> {
        return rewardActivityNames + fullScreenActivityNames
    }

    /**
     * Built the same way: two interstitial names, then the eight full-screen ones.
     */
    fun getInterstitialActivityNames(): List<String> {
        return interstitialActivityNames + fullScreenActivityNames
    }
}
