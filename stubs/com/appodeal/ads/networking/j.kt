// Stand-in for the Appodeal SDK core's network configuration (obfuscated name j, kept): the networks it names.
package com.appodeal.ads.networking

class j(@JvmField val networks: List<String> = emptyList())
