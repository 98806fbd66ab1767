// Stand-ins for Appodeal SDK core internals (obfuscated names kept): b1 is a loaded ad object (c
// its unit's data: network d, unit name k, eCPM f; i where its demand comes from), AdObject a
// shown one, the base of b1 (a_4 its id, r its native ad, e sets its impression-level data), t0 holds a shown ad,
// j0.c() the manager that w records the shown ads with, z4 a holder of a networking executor X.
package com.appodeal.ads

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData

open class b1(@JvmField val c: UnitData, @JvmField val i: DemandSource?) : AdObject() {
    class UnitData(@JvmField val d: String, @JvmField val k: String?, @JvmField val f: Double)

    interface DemandSource {
        fun getDemandSource(): String?
    }
}

open class AdObject(@JvmField val a_4: Any? = null) {
    @JvmField var r: com.appodeal.ads.nativead.a? = null
    @JvmField var level: ImpressionLevelData? = null

    fun e(level: ImpressionLevelData) {
        this.level = level
    }
}

class t0(@JvmField val a: AdObject)

class j0 {
    val shown = java.util.concurrent.ConcurrentHashMap<Any, AdObject>()

    fun w(id: Any?, adObject: AdObject) {
        if (id != null) {
            shown[id] = adObject
        }
    }

    companion object {
        private val manager = j0()

        @JvmStatic
        fun c(): j0 = manager
    }
}

class z4(@JvmField val X: Any?)
