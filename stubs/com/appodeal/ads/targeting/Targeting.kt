// Stand-ins for the Appodeal SDK's targeting (obfuscated names kept): b keeps the targeting data by
// key; a is the block that stores one entry, run as a coroutine body (it does not suspend).
package com.appodeal.ads.targeting

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class b {
    val data = ConcurrentHashMap<String, JSONObject>()
}

class a(
    private val targeting: b,
    private val key: String,
    private val value: JSONObject,
    private val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        targeting.data[key] = value
        return Unit
    }
}
