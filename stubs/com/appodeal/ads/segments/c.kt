// Stand-in for an Appodeal SDK core internal (obfuscated name c, kept): a placement, a_4 its id.
package com.appodeal.ads.segments

class c(@JvmField val a_4: Int)
