package p.haeg.adapter

/** Reads a static field of a class by name. */
object ReflectionHelper {
    /** The field's value as text; null when the class has no such field or it can't be read. */
    fun getFieldValue(clazz: Class<*>, fieldName: String): String? = try {
        clazz.getField(fieldName).get(null)?.toString()
    } catch (e: ReflectiveOperationException) {
        null
    }
}
