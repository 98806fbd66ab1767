// Stand-in for the Appodeal SDK core's storage front (obfuscated name a, kept): its key-value
// storage a keeps the impressions and the session it is handed, and runs its writes on scope b;
// k is a storage of preference files (d names them, b opens one in the context it was given); the
// storage's dispatcher is a, its values are written by f and read by g.
package com.appodeal.ads.storage

import com.appodeal.ads.utils.session.a as Impression
import com.appodeal.ads.utils.session.b as Session
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

class a(@JvmField val a: KeyValueStorage)

enum class d { Default, CampaignFrequency }

abstract class k {
    @JvmField var context: android.content.Context? = null

    fun b(file: d): android.content.SharedPreferences =
        context!!.getSharedPreferences("appodeal_" + file.name, android.content.Context.MODE_PRIVATE)
}

class KeyValueStorage(scope: CoroutineScope) : k() {
    @JvmField val b: Lazy<CoroutineScope> = lazyOf(scope)
    @JvmField val a: Lazy<kotlin.coroutines.CoroutineContext> = lazy { kotlinx.coroutines.Dispatchers.IO }
    @JvmField val values = java.util.concurrent.ConcurrentHashMap<String, Any>()
    val impressions = CopyOnWriteArrayList<Impression>()
    @Volatile var session: Session? = null

    fun d(impression: Impression) {
        impressions.add(impression)
    }
}

/** Stores the app key (kind 2). */
class f(@JvmField val kind: Int, @JvmField val store: KeyValueStorage, @JvmField val appKey: String, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        store.values["app_key"] = appKey
        return Unit
    }
}

/** Reads the stored app key (kind 4). */
class g(@JvmField val store: KeyValueStorage, completion: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = store.values["app_key"]
}
