// Stand-in for an Appodeal SDK core internal (obfuscated name i, kept): a matched segment, its id
// (a) and its settings (b.Y).
package com.appodeal.ads.segments

class i(@JvmField val a: Long, @JvmField val b: Settings) {
    class Settings(@JvmField val Y: Any?)
}
