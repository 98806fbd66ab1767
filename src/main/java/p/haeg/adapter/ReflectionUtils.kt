package p.haeg.adapter

import com.mibefen.sdk.utils.CachedField
import org.json.JSONObject

/** Reads inside ad objects: along a field path found earlier by [ObjectFactory], or JSON held in them. */
object ReflectionUtils {
    /** The app's resumed activity, read from the process's ActivityThread; null when none is found. */
    fun getTopActivity(): android.app.Activity? = try {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val records = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
        records.values.firstNotNullOfOrNull { record ->
            val recordClass = record!!.javaClass
            val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(record)
            if (paused) null else recordClass.getDeclaredField("activity").apply { isAccessible = true }.get(record) as? android.app.Activity
        }
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }


    fun isClassAvailable(className: String): Boolean = ClassChecker.classExists(className)

    /** The first field of [clazz] or its superclasses named [name], or whose type is named so. */
    fun findField(clazz: Class<*>, name: String): java.lang.reflect.Field? =
        generateSequence<Class<*>>(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .firstOrNull { it.name == name || it.type.simpleName == name }

    /** The field of [clazz] itself named [name]; null when it declares none. */
    fun findDeclaredField(clazz: Class<*>, name: String): java.lang.reflect.Field? =
        clazz.declaredFields.firstOrNull { it.name == name }

    fun getFieldValue(target: Any, field: java.lang.reflect.Field?): Any? =
        field?.let { it.isAccessible = true; it.get(target) }

    /** The value of the target's field of that name when it is a [type]; null otherwise. */
    fun <T> getField(target: Any, name: String, type: Class<T>): T? =
        findField(target.javaClass, name)?.apply { isAccessible = true }?.get(target)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

    /** The value of the target's field [name], declared by its class or by one of [depth] superclasses above it, when it is a [type]. */
    fun <T> getFieldFromHierarchy(target: Any?, name: String, depth: Int, type: Class<T>): T? =
        generateSequence<Class<*>>(target?.javaClass) { it.superclass }.take(depth + 1)
            .firstNotNullOfOrNull { findDeclaredField(it, name) }
            ?.apply { isAccessible = true }?.get(target)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

    /** The field [name] of [target], or of the first object up to [depth] levels inside it that has one. */
    fun <T> readNestedField(target: Any, name: String, depth: Int, type: Class<T>): T? =
        getField(target, name, type) ?: ObjectFactory.findResult(ReflectionId.UNCACHEABLE, Any::class.java, target, depth) {
            getField(it, name, type) != null
        }?.getObject()?.let { getField(it, name, type) }

    /**
     * The JSON that [readFrom] holds (as a JSONObject or as JSON text), at most [refMd] levels deep
     * (else [md]), that has every one of [keys] somewhere in it; null when there is none.
     */
    fun extractJsonData(reflectionId: ReflectionId, readFrom: Any?, md: Int, keys: List<String>?, refMd: Int?): JSONObject? {
        val depth = refMd ?: md
        val hasKeys = { json: JSONObject -> keys.orEmpty().all { JsonFieldReader.findObjectWithKey(json, it) != null } }
        ObjectFactory.findResult(reflectionId, JSONObject::class.java, readFrom, depth, accept = hasKeys)?.let { return it.getObject() }
        val text = ObjectFactory.findResult(reflectionId, String::class.java, readFrom, depth, accept = { text ->
            text.trimStart().startsWith("{") && (SafeCall.getOrNull { JSONObject(text) }?.let(hasKeys) ?: false)
        })
        return text?.getObject()?.let { JSONObject(it) }
    }

    /** Every JSON [readFrom] holds (as in [extractJsonData]), at most [refMd] levels deep (else [md]), that has every one of [keys]. */
    fun findJsonObjects(readFrom: Any?, md: Int, keys: List<String>?, refMd: Int?): List<JSONObject> {
        val depth = refMd ?: md
        val texts = ObjectFactory.getObjectsOrEmpty(String::class.java, readFrom, depth)
            .filter { it.trimStart().startsWith("{") }.mapNotNull { SafeCall.getOrNull { JSONObject(it) } }
        return (ObjectFactory.getObjectsOrEmpty(JSONObject::class.java, readFrom, depth) + texts)
            .filter { json -> keys.orEmpty().all { JsonFieldReader.findObjectWithKey(json, it) != null } }
    }

    fun extractJson(reflectionId: ReflectionId, readFrom: Any?, md: Int, keys: List<String>?, refMd: Int?): JSONObject? =
        extractJsonData(reflectionId, readFrom, md, keys, refMd)

    fun findJsonObject(reflectionId: ReflectionId, readFrom: Any?, md: Int, keys: List<String>?, refMd: Int?): JSONObject? =
        extractJsonData(reflectionId, readFrom, md, keys, refMd)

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

/** The same reflective reads under the name some files use. */
typealias ReflectionUtil = ReflectionUtils

typealias JsonObjectFinder = ReflectionUtils
