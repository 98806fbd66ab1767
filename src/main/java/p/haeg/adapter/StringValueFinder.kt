package p.haeg.adapter

/**
 * Finds the text inside an ad object that holds a key: a string field, or an element of an array,
 * collection or map, at most md levels deep (the default depth when md is null). The result's
 * parent is the object or container that holds the text.
 */
object StringValueFinder {

    fun find(reflectionId: ReflectionId, adObject: Any?, key: String?, md: Int?): ReflectionResult<String?>? {
        if (key.isNullOrEmpty()) return null
        @Suppress("UNCHECKED_CAST")
        return ObjectFactory.findResult(reflectionId, String::class.java, adObject, md, true) { it.contains(key) }
            as ReflectionResult<String?>?
    }

    /** The same search, not cached under a reflection id. */
    fun find(adObject: Any?, key: String?, md: Int?) = find(ReflectionId.UNCACHEABLE, adObject, key, md)

    fun findString(reflectionId: ReflectionId, adObject: Any?, key: String?, md: Int?) = find(reflectionId, adObject, key, md)

    /** Every such text, in the order the search meets them. */
    fun getStringOrEmpty(adObject: Any?, key: String?, md: Int?): List<ReflectionResult<String?>> {
        if (key.isNullOrEmpty()) return emptyList()
        val found = ArrayList<ReflectionResult<String?>>()
        ObjectFactory.findResult(ReflectionId.UNCACHEABLE, String::class.java, adObject, md, true) {
            if (it.contains(key)) found.add(ReflectionResult(it, "", null, 0))
            false
        }
        return found
    }
}

/** The same lookups under the names other files use. */
typealias ReflectionFinder = StringValueFinder

typealias ReflectionStringFinder = StringValueFinder

typealias StringFinder = StringValueFinder
