package p.haeg.adapter

/**
 * Finds the text inside an ad object that holds a key (a field, an element, or a map's key or
 * value), at most journey levels deep; the result's parent holds the text.
 */
object AdStringFinder {
    fun find(reflectionId: ReflectionId, targetInstance: Any?, targetKey: String?, journey: Int?): ReflectionResult<String?>? =
        StringValueFinder.find(reflectionId, targetInstance, targetKey, journey)

    fun findString(targetInstance: Any?, targetKey: String?, journey: Int?): ReflectionResult<String?>? =
        StringValueFinder.find(ReflectionId.UNCACHEABLE, targetInstance, targetKey, journey)

    /** As [findString], reading first along the path found earlier under the id. */
    fun findStringCached(reflectionId: ReflectionId, targetInstance: Any?, targetKey: String?, journey: Int?): ReflectionResult<String?>? =
        StringValueFinder.find(reflectionId, targetInstance, targetKey, journey)
}
