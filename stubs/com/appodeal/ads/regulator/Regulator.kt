// Stand-ins for Appodeal regulator internals (obfuscated names kept): l is a consent state, m the
// consent module whose state flow e the updates go to.
package com.appodeal.ads.regulator

import kotlinx.coroutines.flow.MutableStateFlow

class l(@JvmField val status: String)

class m {
    @JvmField val e: MutableStateFlow<Any?> = MutableStateFlow(null)
}
