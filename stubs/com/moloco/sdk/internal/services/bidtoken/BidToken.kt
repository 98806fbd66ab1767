// Stand-ins for Moloco SDK bid-token internals (obfuscated names kept): m is a bid token, b its
// status, f.b the fetcher of a new one from the token server, y the token service (c_3 the status
// source holding the current token e0, b_3 its scope, f the running refresh; a fetches a token and
// keeps it, d and c log). The stand-in fetcher has no server: it makes a token from the time.
package com.moloco.sdk.internal.services.bidtoken

import com.moloco.sdk.acm.recorder.c as Recorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class m(@JvmField val token: String, @JvmField val expiresAtMillis: Long)

enum class b { NEEDS_REFRESH, EXPIRING, NO_REFRESH_NEEDED }

fun interface f {
    fun fetch(): m

    companion object {
        @JvmField val b = f { m("token-" + System.currentTimeMillis(), System.currentTimeMillis() + 60_000L) }
    }
}

class StatusSource {
    @JvmField var e0: m? = null

    /** The status of the current token: none or expired needs a refresh, one expiring within 10 s is expiring. */
    fun b(): b {
        val token = e0 ?: return com.moloco.sdk.internal.services.bidtoken.b.NEEDS_REFRESH
        val left = token.expiresAtMillis - System.currentTimeMillis()
        return when {
            left <= 0L -> com.moloco.sdk.internal.services.bidtoken.b.NEEDS_REFRESH
            left < 10_000L -> com.moloco.sdk.internal.services.bidtoken.b.EXPIRING
            else -> com.moloco.sdk.internal.services.bidtoken.b.NO_REFRESH_NEEDED
        }
    }

    fun h(token: m) {
        e0 = token
    }
}

class y(@JvmField val b_3: CoroutineScope) {
    @JvmField val c_3 = StatusSource()
    @JvmField var f: Job? = null

    suspend fun a(recorder: Recorder, fetcher: f, async: Boolean, initial: Boolean): m {
        val token = fetcher.fetch()
        c_3.h(token)
        return token
    }

    companion object {
        @JvmStatic
        fun d(message: String) {
            android.util.Log.d("BidTokenService", message)
        }

        @JvmStatic
        fun c(service: y, message: String) {
            android.util.Log.d("BidTokenService", message)
        }
    }
}
