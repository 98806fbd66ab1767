// Stand-in for an Appodeal SDK privacy holder (obfuscated name e, kept): the provider of privacy data (b).
package com.appodeal.ads.privacy

object e {
    @JvmField var b: Any? = null
}
