// Stand-in for the Appodeal SDK core's request callbacks holder (obfuscated name e4, kept): b is the
// app's request callbacks, if it set any (AppodealRequestCallbacks: told of impressions and
// waterfall starts too).
package com.appodeal.ads

class e4(@JvmField var b: RequestCallbacks?) {
    /** The scope that its reports run in. */
    @JvmField val a: Lazy<kotlinx.coroutines.CoroutineScope> =
        lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default) }
}

interface RequestCallbacks {
    fun onWaterfallFinish(adType: String, result: Any?, isShown: Boolean)
}

interface AppodealRequestCallbacks : RequestCallbacks {
    fun onWaterfallStart(adType: String)

    fun onImpression(adType: String, demandSource: String?, adUnitName: String?, revenue: Double)
}
