package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason

/** Told when the SDK blocked a mediated ad, with the reasons. */
fun interface AdBlockListener {
    fun onAdBlocked(reasons: Array<AdBlockReason>?)
}
