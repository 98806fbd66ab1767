package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat

/** The size class of an ad unit as the wrappers report it: the format it is shown in. */
class AdSize(val adFormat: AdFormat)
