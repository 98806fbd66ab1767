package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The size class of an ad unit as the wrappers report it: the format it is shown in and, where the
 * unit names them, its smallest and largest sizes.
 */
class AdSize(val adFormat: AdFormat, val minSize: Any? = null, val maxSize: Any? = null)
