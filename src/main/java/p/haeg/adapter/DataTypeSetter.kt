package p.haeg.adapter

/**
 * The data-type lookups the engine refreshes after a successful init. No part in this build keeps
 * such a lookup, so a refresh has nothing to drop.
 */
object DataTypeSetter {
    fun refresh() {}

    /** Looks for [clazz] inside [obj] by reflection (at most [md] deep) and hands the find, or null, to [onFound]. */
    fun <T> searchView(reflectionId: ReflectionId, clazz: Class<T>, obj: Any?, md: Int?, onFound: (T?) -> Unit) =
        onFound(ObjectFactory.create(reflectionId, clazz, obj, md))
}

object DataTypeLoader {
    fun refresh() {}
}

object DataTypeCache {
    fun refresh() {}
}
