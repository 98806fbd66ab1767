// Stand-in for a Moloco SDK internal (obfuscated name e, kept): the SharedPreferences (a) it keeps
// values in.
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

class e(@JvmField val a: SharedPreferences)
