/*
 * Supplies the Fyber rewarded ad object: under LevelPlay or IronSource mediation it is found
 * inside the LevelPlay adapters holder, otherwise the loaded ad is used. Ad data is null and the
 * handler comes from FyberRewardedHandler with the same params.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

class FyberRewardedAdapter(val adNetworkParams: AdNetworkParams) : AdHolder2() {
    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.LEVELPLAY,
            AdSdk.IRONSOURCE,
            -> findLevelPlayAd()
            else -> adNetworkParams.loadedAd
        }
    }

    fun findLevelPlayAd(): Any? {
        // Without the LevelPlay wrapper class present, the result is null.
        if (ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper")) {
            LevelPlayAdapterHelper.getAdInfo(adNetworkParams.loadedAd)?.let { adapterInfo ->
                val adId = adapterInfo.adId ?: return null

                return AdStringFinder.findString(
                    targetInstance = LevelPlayAdapterHelper.getAdaptersHolder(),
                    targetKey = adId,
                    journey = 0,
                )?.parent?.let { it as Map<*, *> }?.asSequence()?.filter {
                    val key = it.key.toString()
                    key.contains(adId) && key.contains("rewardedVideo-Fyber") && LevelPlayAdapterHelper.isValidAdapter(it.value)
                }?.toList()?.firstOrNull()?.let {
                    LevelPlayAdapterHelper.extractAdObject(it) ?: LevelPlayAdapterHelper.extractAdObject(it.value)
                }
            }
        }
        return null
    }

    override fun createAdData(): Nothing? = null

    override fun createAdNetwork(): AdNetworkHandler =
        FyberRewardedHandler().getAdNetworkHandler(createAdParams())

    override fun createAdParams(): AdNetworkParams = adNetworkParams
}
