// Stand-ins for renamed Compose runtime and UI internals that the Moloco renderer helpers name
// (Compose is not served). The composer records nothing and reports every value as changed, so a
// body is always composed; layout pieces hold their arguments.
package unnamed

class ci0 {
    @JvmField var K: Boolean = false
    @JvmField var x: Boolean = true
    fun R(key: Int) {}
    fun S(key: Int) {}
    fun p(value: Boolean) {}
    fun e(value: Any?): Boolean = true
    fun f(value: Boolean): Boolean = true
    fun d(value: Long): Boolean = true
    fun w(): Boolean = false
    fun v(): Boolean = true
    fun L() {}
    fun N() {}
    fun q() {}
    fun T() {}
    fun e0() {}
    fun j(factory: Any?) {}
    fun i(key: Any?): Any? = (key as? CompositionKey)?.value
    fun r(): Scope? = null

    class Scope {
        @JvmField var d: Any? = null
    }
}

class CompositionKey(@JvmField val value: Any?)

class fh0(@JvmField val key: Int, @JvmField val block: Any?)

object yz5 {
    fun m(composer: ci0, key: Int, block: Any?): fh0 = fh0(key, block)
}

class ru
class io3
class w41
class vo2
class no5
class s20

open class ya3

object wa3 {
    @JvmField val X: ya3 = ya3()
}

object t12 {
    @JvmField val e0: Any = Any()
}

object wi0 {
    @JvmField val e = CompositionKey(w41())
    @JvmField val k = CompositionKey(vo2())
    @JvmField val o = CompositionKey(no5())
}

object ih0 {
    @JvmField val b: Any = Any()
    @JvmField val d: Any = Any()
    @JvmField val e: Any = Any()
    @JvmField val f: Any = Any()
    @JvmField val g: Any = Any()
}

object vx {
    fun c(alignment: Any?, propagateMinConstraints: Boolean, composer: ci0): Any = Any()
}

object uo4 {
    fun a(modifier: ya3): ya3 = modifier
    fun d(modifier: ya3, fraction: Long): ya3 = modifier
}

object r44 {
    fun F(modifier: ya3): Function3<Any?, ci0, Int, Unit> = { _, _, _ -> }
}

object ff {
    fun f(composer: ci0, value: Any?, setter: Any?, target: ci0): Any? = value
}

object eu0 {
    fun G(part: Any?, modifier: ya3, extra: Any?, content: fh0, composer: ci0, changed: Int, defaults: Int) {}
}

object d60 {
    /** The hash step of a generated hashCode: hash times mul plus the long's hash. */
    fun c(value: Long, hash: Int, mul: Int): Int = hash * mul + value.hashCode()
    fun q(composer: ci0, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {}
}

object c91 {
    /** The hash step of a generated hashCode: hash times mul plus the string's hash. */
    fun b(hash: Int, mul: Int, value: String): Int = hash * mul + value.hashCode()
}

class li3(@JvmField var a_4: Int, @JvmField var d: Any?)
