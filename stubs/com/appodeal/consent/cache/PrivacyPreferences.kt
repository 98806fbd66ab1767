// Stand-ins for the Appodeal SDK's privacy preferences (obfuscated names kept): d holds the
// preferences they are read from (a) and the IAB ones, where CMPs keep their strings (b), set up
// once (c); f is a key (a its name), e names the known keys (c the stack consent).
package com.appodeal.consent.cache

import android.content.SharedPreferences

class d {
    lateinit var a: SharedPreferences
    lateinit var b: SharedPreferences
    @JvmField val c = java.util.concurrent.atomic.AtomicBoolean(false)
}

open class f(@JvmField val a: String)

object e {
    @JvmField val c = f("stack_consent_data")
}
