// Stand-in for an Appodeal SDK core internal (obfuscated name c, kept): b, the shared processor of request answers.
package com.appodeal.ads.networking.processors

object c {
    @JvmField val b = a()
}
