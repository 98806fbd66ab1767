// Stand-in for an Appodeal SDK core internal (obfuscated name a, kept): the processor of request
// answers, which keeps the last one per request.
package com.appodeal.ads.networking.processors

import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.q2

class a {
    val answers = java.util.concurrent.ConcurrentHashMap<q2, NetworkResponse.JsonResult>()

    fun a(request: q2, answer: NetworkResponse.JsonResult) {
        answers[request] = answer
    }
}
