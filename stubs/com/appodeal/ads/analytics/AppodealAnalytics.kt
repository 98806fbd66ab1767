// Stand-in for the Appodeal SDK core's analytics: the internal events it is told of, kept in order
// (nothing is sent anywhere).
package com.appodeal.ads.analytics

class AppodealAnalytics private constructor() {
    companion object {
        @JvmField val INSTANCE = AppodealAnalytics()
    }

    val internalEvents = java.util.concurrent.CopyOnWriteArrayList<Any>()

    @JvmField var generalParamsProvider: (() -> Any?)? = null

    fun setGeneralParamsProvider(provider: () -> Any?) {
        generalParamsProvider = provider
    }

    fun internalEvent(event: Any) {
        internalEvents.add(event)
    }
}
