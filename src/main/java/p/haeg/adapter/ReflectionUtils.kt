package p.haeg.adapter

import com.mibefen.sdk.utils.CachedField

/** Reads along a field path found earlier by [ObjectFactory]. */
object ReflectionUtils {

    /**
     * Reads [cachedFields] one after another from [readFrom]. It fails when a step can't be read or
     * gives null before the end, or, with [checkType], when the value is no [fieldClass].
     */
    @JvmStatic
    fun readField(
        reflectionId: ReflectionId,
        fieldClass: Class<*>,
        readFrom: Any?,
        path: String,
        cachedFields: CachedFieldList<CachedField>,
        checkType: Boolean
    ): FieldReadResult {
        var current: Any? = readFrom
        for (field in cachedFields) {
            if (current == null) return FieldReadResult(false, null)
            current = try {
                field.get(current)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return FieldReadResult(false, null)
            }
        }
        if (checkType && !fieldClass.isInstance(current)) return FieldReadResult(false, null)
        return FieldReadResult(true, current)
    }
}
