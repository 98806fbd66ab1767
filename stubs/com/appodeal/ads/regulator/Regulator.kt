// Stand-ins for Appodeal regulator internals (obfuscated names kept): l is a consent state, m the
// consent module whose state flow e the updates go to; c and d the form events it is told of.
package com.appodeal.ads.regulator

import kotlinx.coroutines.flow.MutableStateFlow

class l(@JvmField val status: String)

class m {
    @JvmField val e: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The context holder (com.appodeal.ads.context.h). */
    @JvmField var a: Any? = null

    /** The consent form that is loaded (com.appodeal.consent.ump.UmpConsentForm). */
    @JvmField var c: Any? = null

    /** The last form event: d (form loaded) or c (loading failed). */
    @JvmField val f: MutableStateFlow<Any?> = MutableStateFlow(null)

    fun c(event: Any) {
        f.value = event
    }
}

/** The consent form failed to load. */
class c(@JvmField val error: Throwable)

/** The consent form loaded. */
class d(@JvmField val form: com.appodeal.consent.ConsentForm)
