package p.haeg.adapter

/** Whether video ads are muted: the publisher's SDK configuration asks for it (muteAd). */
object FeatureFlags {
    fun isEnabled(): Boolean = SdkController.getAdConfiguration()?.isMuteAd() == true

    val ENABLED: Boolean get() = isEnabled()

    fun isPlayerMuterEnabled(): Boolean = isEnabled()
}
