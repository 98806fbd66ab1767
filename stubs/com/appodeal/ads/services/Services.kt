// Stand-ins for Appodeal SDK services internals (obfuscated names kept): j.a holds the services
// (i) lazily; i.c sends an event with its parameters to the service of that name (kept in order).
package com.appodeal.ads.services

class i {
    val sent = java.util.concurrent.CopyOnWriteArrayList<Triple<String, String, Map<String, Any?>>>()

    fun c(service: String, event: String, params: Map<String, Any?>) {
        sent.add(Triple(service, event, params))
    }

    /** Reports an ad's revenue to the services (kept in order); it does not suspend. */
    fun b(info: com.appodeal.ads.revenue.RevenueInfo, continuation: kotlin.coroutines.Continuation<*>): Any? {
        sent.add(Triple("revenue", "ad_revenue", mapOf("network" to info.demandSource, "revenue" to info.revenue)))
        return Unit
    }
}

object j {
    @JvmField val a: Lazy<i> = lazy { i() }
}
