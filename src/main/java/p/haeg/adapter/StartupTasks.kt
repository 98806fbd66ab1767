package p.haeg.adapter

object StartupTasks {

    fun initialize() {
        if (FeatureFlags.isEnabled().not()) return
        // An exception in one step skips every step after it.
        JsonFieldReader.runSafely {
            MobileAdsInitializer.initMobileAds()
            AppLovinMuter.applyMute()
            SdkRegistry.instance.reset()
            PeriodicTaskManager.getInstance().start()
        }
    }
}
