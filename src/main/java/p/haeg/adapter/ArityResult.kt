package p.haeg.adapter

/**
 * Either field may be null independently of the other.
 */
internal data class ArityResult(val tag: String?, val creativeID: String?)
