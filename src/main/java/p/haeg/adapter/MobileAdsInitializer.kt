/*
 * Mutes Google Mobile Ads and sets its app volume to zero, once per process, and only when that
 * class is on the classpath.
 */
package p.haeg.adapter

import com.google.android.gms.ads.MobileAds
import java.util.concurrent.atomic.AtomicBoolean

object MobileAdsInitializer {

    private val initialized = AtomicBoolean(false)

    fun initMobileAds() {
        try {
            if (!initialized.get()) {
                if (ClassChecker.classExists("com.google.android.gms.ads.MobileAds")) {
                    MobileAds.setAppVolume(0F)
                    MobileAds.setAppMuted(true)
                    initialized.set(true)
                }
            }
        } catch (e: Exception) {
            // The error about initialize() not having been called is not logged, and initialized
            // stays false, so a later call tries again.
            if (e.message?.contains("MobileAds.initialize() must be called prior to setting the app volume") != true) {
                ErrorLogger.log(e)
            }
        }
    }
}
