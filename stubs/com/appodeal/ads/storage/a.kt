// Stand-in for the Appodeal SDK core's storage front (obfuscated name a, kept): its key-value
// storage a keeps the impressions and the session it is handed, and runs its writes on scope b;
// k is a storage of preference files (d names them, b opens one in the context it was given).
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
    val impressions = CopyOnWriteArrayList<Impression>()
    @Volatile var session: Session? = null

    fun d(impression: Impression) {
        impressions.add(impression)
    }
}
