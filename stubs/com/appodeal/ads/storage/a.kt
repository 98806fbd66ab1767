// Stand-in for the Appodeal SDK core's storage front (obfuscated name a, kept): its key-value
// storage a keeps the impressions and the session it is handed, and runs its writes on scope b.
package com.appodeal.ads.storage

import com.appodeal.ads.utils.session.a as Impression
import com.appodeal.ads.utils.session.b as Session
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

class a(@JvmField val a: KeyValueStorage)

class KeyValueStorage(scope: CoroutineScope) {
    @JvmField val b: Lazy<CoroutineScope> = lazyOf(scope)
    val impressions = CopyOnWriteArrayList<Impression>()
    @Volatile var session: Session? = null

    fun d(impression: Impression) {
        impressions.add(impression)
    }
}
