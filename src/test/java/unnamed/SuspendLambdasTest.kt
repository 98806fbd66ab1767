package unnamed

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kind-switch suspend lambdas run their kind's steps when invoked. */
@RunWith(RobolectricTestRunner::class)
class SuspendLambdasTest {
    private val ignored = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun expectSuccessAttributeIsSetOnceOnARequest() {
        val request = RequestBuilder()
        SwitchingSuspendLambda(true, ignored).invoke(request, ignored)
        SwitchingSuspendLambda(false, ignored).invoke(request, ignored)
        assertEquals(true, request.attributes[RequestAttributeKeys.flagKey])
    }

    @Test
    fun scheduledTaskRunsAfterItsDelayAndIsRemovedEvenWhenItFails() = runBlocking {
        val ran = ArrayList<String>()
        lateinit var manager: CoroutineTaskManager
        coroutineScope {
            manager = CoroutineTaskManager(this)
            manager.schedule(Runnable { ran.add("plain") }, 20)
            manager.schedule(Runnable { throw IllegalStateException("task failed") }, 0)
            assertEquals(2, manager.taskCount)
            assertTrue(ran.isEmpty())
        }
        assertEquals(listOf("plain"), ran)
        assertEquals(0, manager.taskCount)
    }

    @Test
    fun vastAdLoadsWithItsExtensionAssetsBeforeSuccessIsReported() = runBlocking {
        val vastAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a(null)
        val response = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l.Response(null)
        val ad = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l.Bid(response) { com.moloco.sdk.internal.a0(vastAd) })
        val requester = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.f()
        TimedTaskRunner(1000, null, null).loadAd(this, requester, ad)
        assertEquals(listOf<Any>("loaded"), requester.outcomes)
        assertTrue(ad.g0 is com.moloco.sdk.internal.a0 && ad.h0.value)
    }

    @Test
    fun bidTokenIsFetchedOnceThenServedFromCache() = runBlocking {
        val service = com.moloco.sdk.internal.services.bidtoken.y(this)
        val recorder = com.moloco.sdk.acm.recorder.c()
        val fetched = BidTokenSuspendLambda(service, recorder, 1).invokeSuspend()
        val cached = BidTokenSuspendLambda(service, recorder, 1).invokeSuspend()
        assertSame(fetched, cached)
        assertEquals(listOf("sbt_cached"), recorder.recorded.map { (it as com.moloco.sdk.acm.d).name })
    }
}
