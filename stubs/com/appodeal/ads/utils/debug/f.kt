// Stand-in for the Appodeal SDK core's debug settings (obfuscated name f, kept): the base URL override (d).
package com.appodeal.ads.utils.debug

object f {
    @JvmField var d: Lazy<String?> = lazyOf(null)
}
