// Stand-ins for Moloco SDK internals (obfuscated names kept): b0 is a load result, a0 a success
// holding its value (a), z a failure holding its error (a).
package com.moloco.sdk.internal

sealed class b0

class a0(@JvmField val a: Any?) : b0()

class z(@JvmField val a: Any?) : b0()
