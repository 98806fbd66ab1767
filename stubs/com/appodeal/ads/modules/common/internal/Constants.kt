// Stand-in for the Appodeal SDK's build constants: its version and build date.
package com.appodeal.ads.modules.common.internal

object Constants {
    const val SDK_VERSION = "0"
    @JvmField val BUILD_DATE = 0L
}
