package p.haeg.adapter

object StartupTasks {

    fun initialize() {
        if (FeatureFlags.isEnabled().not()) return
        // An exception in one step skips every step after it.
        JsonFieldReader.runCatchingException {
            MobileAdsInitializer.instance.initMobileAds()
            AppLovinMuter.instance.applyMute()
            SdkRegistry.instance.reset()
            ReporterHub.instance.start()
        }
    }
}
