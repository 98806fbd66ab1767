// Stand-in for a Moloco SDK internal (obfuscated name e0, kept): kinds 1 and 2 combine whether a
// renderer's content loaded with whether loading failed: either ends the load.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class e0(arity: Int, completion: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(loaded: Any?, failed: Any?, continuation: Any?): Any? = loaded == true || failed == true
}
