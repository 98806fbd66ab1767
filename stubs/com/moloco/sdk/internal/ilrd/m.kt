// Stand-in for a Moloco SDK internal (obfuscated name m, kept): kind 10 maps a VAST activity event
// to whether it ends the given session.
package com.moloco.sdk.internal.ilrd

class m(private val session: Any?, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(event: Any?, continuation: Any?): Any? = event === session
}
