/*
 * Mutes the AppLovin SDK's settings, using a process-wide flag so that calls after a success skip
 * the work.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.MibeFen
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.atomic.AtomicBoolean

object AppLovinMuter {
    private val muted = AtomicBoolean(false)

    fun applyMute(): Unit? {
        return runSafely {
            if (!muted.get() &&
                ReflectionUtils.isClassAvailable("com.applovin.sdk.AppLovinSdk") &&
                ReflectionUtils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")
            ) {
                val appLovinSdk = AppLovinSdk.getInstance(MibeFen.getContext())
                appLovinSdk.settings.isMuted = true
                // Set last, so an attempt that throws leaves the flag false and can be retried.
                muted.set(true)
            }
        }
    }
}
