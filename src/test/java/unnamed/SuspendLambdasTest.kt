package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kind-switch suspend lambdas run their kind's steps when invoked. */
class SuspendLambdasTest {
    private val ignored = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun expectSuccessAttributeIsSetOnceOnARequest() {
        val request = RequestBuilder()
        SwitchingSuspendLambda(true, ignored).invoke(request, ignored)
        SwitchingSuspendLambda(false, ignored).invoke(request, ignored)
        assertEquals(true, request.attributes[RequestAttributeKeys.flagKey])
    }
}
