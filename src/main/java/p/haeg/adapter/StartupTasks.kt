/*
 * If the feature flag is on, hands ad startup steps to JsonFieldReader.execute, whose block runs
 * them in the listed order.
 */
package p.haeg.adapter

object StartupTasks {

    fun initialize() {
        if (FeatureFlags.isEnabled().not()) return
        JsonFieldReader.execute {
            MobileAdsInitializer.initMobileAds()
            AppLovinMuter.applyMute()
            AdNetworkRegistry.resetState()
            AnrReporter.sendPendingReports(null)
        }
    }
}
