/*
 * Runs one consent round under Robolectric against a local ConsentServer, printing each step's
 * result. First it loads consent through ConsentFileLoader into a ConsentCacheStore. Then it
 * prepares and shows a UmpConsentForm, and last it revokes through ConsentRevoker, passing the
 * same cache. Every suspend call goes through await, which keeps the main looper moving while the
 * call runs elsewhere. The UMP consent status is printed after the form and again after the
 * revoke.
 */
package examples

import android.app.Activity
import android.os.Looper
import com.appodeal.ads.network.HttpClient
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.networking.ConsentFileLoader
import com.appodeal.consent.revoke.ConsentRevoker
import com.appodeal.consent.ump.UmpConsentForm
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConsentServer

/**
 * Does the Appodeal SDK core's part for the consent module: checks consent against the consent
 * server's replacement on the loopback, shows the consent form through the UMP stand-in, then
 * revokes it, printing each result. (Kotlin: the module's calls are suspend functions that return
 * a Result, which Java can't call.)
 */
@RunWith(RobolectricTestRunner::class)
class ConsentExample {
    /**
     * Runs the block in a coroutine on the IO dispatcher and polls it from the test thread. Every
     * 5 ms it idles Robolectric's main looper, so work the block posts to the main thread actually
     * runs. Without the idle, a block that waits on the main thread would never finish and this
     * loop would never exit.
     */
    private fun <T> await(block: suspend () -> T): T {
        val deferred = CoroutineScope(Dispatchers.IO).async { block() }
        while (!deferred.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted is an experimental coroutines API, hence the suppression. It is reached
        // only once isCompleted is true, and it rethrows the block's exception if the block
        // failed.
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    @Test
    fun checkShowRevoke() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // use closes the server when the block ends, even if a step throws. The base URL is set
        // from server.url() before any request is made.
        ConsentServer("example-app-key", "none", emptyMap(), 0).use { server ->
            HttpClient.File.baseUrl = server.url()
            val cache = ConsentCacheStore()
            val parameters = ConsentUpdateRequestParameters(activity, "example-app-key", "Appodeal", "3.4.0")
            println("check: " + await { ConsentFileLoader().loadConsent(parameters, cache) })

            val form = UmpConsentForm()
            println("prepare: " + await { form.prepare(activity) })
            // show reports dismissal through a callback rather than suspending, so the looper is
            // idled right after to let the form's main-thread work run before the status is read.
            form.show(activity) { error -> println("form dismissed, error: $error") }
            shadowOf(Looper.getMainLooper()).idle()
            println("UMP consent status: " + UserMessagingPlatform.getConsentInformation(activity).consentStatus)

            // The revoke gets the cache the check filled and an UmpConsentInformation already set
            // to Obtained. The looper is idled again so the status read next reflects the revoke.
            println("revoke: " + await { ConsentRevoker().revokeConsent(activity, cache, UmpConsentInformation(ConsentStatus.Obtained)) })
            shadowOf(Looper.getMainLooper()).idle()
            println("UMP consent status: " + UserMessagingPlatform.getConsentInformation(activity).consentStatus)
        }
    }
}
