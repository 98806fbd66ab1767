/*
 * Exercises the consent module's parts (UMP forms and error mapping, consent file loading, request
 * building, silent updates, revocation and the callback bridges) inside Robolectric. Tests that
 * need the network start a local ConsentServer through serve, which writes its URL into the static
 * HttpClient.File.baseUrl. Every test gets a fresh Activity and a ConsentCacheStore initialized
 * against it. Suspend calls go through await, which runs them off the main thread while the test
 * thread keeps turning the paused main looper, because work posted there runs only when it is
 * idled.
 */
package com.appodeal.consent

import android.app.Activity
import android.os.Looper
import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.httpclients.ContinuationCallback
import com.appodeal.ads.regulator.usecases.ConsentResultCallback
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.cache.ConsentFormCache
import com.appodeal.consent.networking.ConsentFileLoader
import com.appodeal.consent.networking.RequestDataBuilder
import com.appodeal.consent.networking.SilentConsentUpdate
import com.appodeal.consent.revoke.ConsentRevoker
import com.appodeal.consent.ump.UmpConsentForm
import com.appodeal.consent.ump.UmpErrorMapper
import com.appodeal.consent.ump.UmpPrivacyOptionsForm
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ConsentServer

/** The consent module's jobs, as the SDK core calls them, against the consent server's replacement. */
@RunWith(RobolectricTestRunner::class)
class ConsentModuleTest {
    private lateinit var activity: Activity
    /**
     * Null until serve runs. tearDown closes only the server last assigned here, so a test that
     * calls serve twice has to close the first server itself.
     */
    private var server: ConsentServer? = null
    private val cache = ConsentCacheStore()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        cache.initialize(activity)
    }

    @After
    fun tearDown() {
        server?.close()
    }

    private fun serve(cmpType: String, updates: Map<String, String> = emptyMap()) {
        // The base URL is static, so it stays pointed at this server for every later request until
        // another serve call replaces it.
        server = ConsentServer("app-key", cmpType, updates, 0).also { HttpClient.File.baseUrl = it.url() }
    }

    /**
     * The default key matches the "app-key" the server is built with. The silent-update test
     * passes "other-key" and expects the empty-consent failure.
     */
    private fun params(key: String = "app-key") = ConsentUpdateRequestParameters(activity, key, "Appodeal", "3.4.0")

    /** Runs block off the main thread and turns the main looper until it ends, as the app would. */
    private fun <T> await(block: suspend () -> T): T {
        // The block runs on the IO pool, which leaves this thread free to idle the main looper for
        // any work the block posts there.
        val deferred = CoroutineScope(Dispatchers.IO).async { block() }
        // Wall-clock cap of 20 s. If it runs out, getCompleted throws because the deferred is
        // unfinished, and the test fails.
        val end = System.currentTimeMillis() + 20_000
        while (!deferred.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The 5 ms pause lets the IO thread make progress between idles instead of spinning.
            Thread.sleep(5)
        }
        // getCompleted is an experimental API, hence the opt-in suppression. If the block failed,
        // it rethrows that exception.
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    @Test
    fun privacyOptionsFormOnFinishingActivityReportsIt() {
        // The activity is finished before show, and the assertion right after show expects the
        // ActivityIsDestroyedError to have come through the callback already, with no looper idle
        // in between.
        activity.finish()
        var error: ConsentManagerError? = null
        UmpPrivacyOptionsForm().show(activity) { error = it }
        assertTrue(error is ConsentManagerError.ActivityIsDestroyedError)
    }

    @Test
    fun umpErrorsMapByCode() {
        // Each FormError code is expected to map to its own ConsentManagerError subtype: 2 to
        // RequestError, 4 to TimeoutError and 3 to InternalError.
        assertTrue(UmpErrorMapper.toConsentError(FormError(2, "x")) is ConsentManagerError.RequestError)
        assertTrue(UmpErrorMapper.toConsentError(FormError(4, "x")) is ConsentManagerError.TimeoutError)
        assertTrue(UmpErrorMapper.toConsentError(FormError(3, "x")) is ConsentManagerError.InternalError)
    }

    @Test
    fun consentFormPreparesAndShows() {
        val form = UmpConsentForm()
        // A successful prepare is expected to hand back this same form object. getOrThrow turns a
        // failed Result into a test failure.
        assertSame(form, await { form.prepare(activity) }.getOrThrow())
        var dismissed = false
        // The dismissal callback runs only once the looper is idled. A non-null error fails inside
        // the callback itself.
        form.show(activity) { error -> assertNull(error); dismissed = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
    }

    @Test
    fun checkReadsNoneAndUmpAnswers() {
        serve("none")
        // With CMP type "none", the result is the default Required and NotRequired pair, and the
        // form file cached on disk contains the app's package name.
        val none = await { ConsentFileLoader().loadConsent(params(), cache) }.getOrThrow()
        assertEquals(DefaultConsentResult(ConsentStatus.Required, PrivacyOptionsRequirementStatus.NotRequired), none)
        assertTrue(File(ConsentFormCache.storage.readFormFile(activity)).readText().contains(activity.packageName))
        // Closed here because the next serve call overwrites the field, and tearDown would reach
        // only the second server.
        server!!.close()

        serve("ump")
        val ump = await { ConsentFileLoader().loadConsent(params(), cache) }.getOrThrow()
        // The cast fails the test if anything other than a UmpConsentResult comes back.
        assertEquals(com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED, (ump as UmpConsentResult).consentInformation.consentStatus)
    }

    @Test
    fun requestTellsPhoneFromTablet() {
        // Run with runBlocking on the test thread, without turning the looper.
        val phone = runBlocking { RequestDataBuilder(activity, params(), cache).buildRequest() }
        assertEquals("PHONE", phone.session.type)
        assertEquals("app-key", phone.context.key)
    }

    /**
     * A 1280 by 800 dp screen at mdpi. Under the default qualifiers the same request reports
     * PHONE.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    fun requestOnLargeScreenIsTablet() {
        val tablet = runBlocking { RequestDataBuilder(activity, params(), cache).buildRequest() }
        assertEquals("TABLET", tablet.session.type)
    }

    @Test
    fun silentUpdateStoresTheAnswersKeysOrFailsWithoutThem() {
        // The server answers with "B" and "1YNN". The cache is preloaded with "A", so the first
        // assertion shows that the answer overwrites a key that already exists.
        serve("none", mapOf("IABTCF_TCString" to "B", "IABUSPrivacy_String" to "1YNN"))
        cache.put("IABTCF_TCString", "A")
        await { SilentConsentUpdate(cache, activity, params()).invoke() }.getOrThrow()
        assertEquals("B", cache["IABTCF_TCString"])
        assertEquals("1YNN", cache["IABUSPrivacy_String"])

        // With a key the server was not built for, invoke fails with an InternalError carrying
        // exactly this message.
        val failure = await { SilentConsentUpdate(cache, activity, params("other-key")).invoke() }.exceptionOrNull()
        assertTrue(failure is ConsentManagerError.InternalError)
        assertEquals("Empty consent in /update response", failure!!.message)
    }

    @Test
    fun revokeClearsLocalOrUmpConsent() {
        cache.put("IABTCF_TCString", "A")
        // With LocalConsentInformation, revoking removes the stored TCString from the cache.
        await { ConsentRevoker().revokeConsent(activity, cache, LocalConsentInformation(ConsentStatus.Obtained)) }.getOrThrow()
        assertNull(cache["IABTCF_TCString"])

        val ump = UserMessagingPlatform.getConsentInformation(activity)
        UserMessagingPlatform.showPrivacyOptionsForm(activity, null)
        shadowOf(Looper.getMainLooper()).idle()
        // With UmpConsentInformation, revoking leaves UMP's consent status at UNKNOWN once the
        // looper has run.
        await { ConsentRevoker().revokeConsent(activity, cache, UmpConsentInformation(ConsentStatus.Obtained)) }.getOrThrow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN, ump.consentStatus)
    }

    @Test
    fun callbackBridgeResumesWithResultOrMappedError() {
        val failed = runBlocking {
            // The callback resumes the continuation. A ConsentManagerError passed to
            // onConsentFormLoadFailure comes back as a failed Result that runBlocking returns
            // normally.
            suspendCancellableCoroutine<Result<ConsentForm>> {
                ConsentResultCallback(it).onConsentFormLoadFailure(ConsentManagerError.TimeoutError("late"))
            }
        }
        assertTrue(failed.exceptionOrNull() is ConsentManagerError.TimeoutError)
        // runCatching matters here: the assertion needs the mapped error to be thrown out of
        // runBlocking. If a failed Result were returned instead, the outer exceptionOrNull would
        // be null.
        val mapped = runCatching {
            runBlocking {
                suspendCancellableCoroutine<Result<ConsentForm>> { ConsentResultCallback(it).onConsentFormLoadFailure(FormError(2, "x")) }
            }
        }
        assertTrue(mapped.exceptionOrNull() is ConsentManagerError.RequestError)
    }

    @Test
    fun appSetIdResumesWaiterAndCancelDisconnects() {
        val info = AppSetIdInfo("set-id", 2)
        // Built with 1, invoking the callback resumes the waiting coroutine with the very
        // AppSetIdInfo object passed in.
        assertSame(info, runBlocking { suspendCancellableCoroutine<AppSetIdInfo> { ContinuationCallback(it, 1).invoke(info) } })

        var disconnected = false
        // connect does nothing, so no connection is opened. Only disconnect records anything.
        val connection = object : HttpURLConnection(URL("http://127.0.0.1:1/")) {
            override fun disconnect() { disconnected = true }
            override fun usingProxy() = false
            override fun connect() {}
        }
        // Built with 0 around an ObjectRef holding the connection, invoking with null must
        // disconnect the held connection.
        ContinuationCallback(Ref.ObjectRef<HttpURLConnection?>().apply { element = connection }, 0).invoke(null)
        assertTrue(disconnected)
    }
}
