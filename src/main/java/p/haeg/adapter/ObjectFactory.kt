package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.utils.CachedField
import java.lang.reflect.Modifier
import java.util.ArrayDeque
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Finds an object of a given class inside an ad object by walking its fields, at most [md] levels
 * deep. The field path found is kept under its [ReflectionId]; the next lookup under that id reads
 * along the path first and searches again only when the path no longer leads to such an object.
 */
object ObjectFactory {
    private const val DEFAULT_DEPTH = 5

    private val knownPaths = ConcurrentHashMap<ReflectionId, CachedFieldList<CachedField>>()

    fun <T> findObject(
        reflectionId: ReflectionId,
        fieldClass: Class<T>,
        adObject: Any?,
        md: Int?,
        deepSearch: Boolean = false
    ): T? = findResult(reflectionId, fieldClass, adObject, md, deepSearch)?.getObject()

    /** Searches as [findObject] off the main thread; [callback] gets the object found, or null, on the main thread. */
    fun <T> findObjectAsync(reflectionId: ReflectionId, fieldClass: Class<T>, adObject: Any?, md: Int?, callback: (T?) -> Unit) {
        ScopeProvider.sharedScope.launch {
            val found = findObject(reflectionId, fieldClass, adObject, md)
            withContext(Dispatchers.Main) { callback(found) }
        }
    }

    fun <T> create(reflectionId: ReflectionId, fieldClass: Class<T>, adObject: Any?, md: Int?): T? =
        findObject(reflectionId, fieldClass, adObject, md)

    /** As [create], without looking inside objects of the [skipped] classes (an activity, the application). */
    fun <T> create(reflectionId: ReflectionId, fieldClass: Class<T>, adObject: Any?, skipped: Array<Class<*>>, md: Int?): T? =
        findResult(reflectionId, fieldClass, adObject, md, skipped = skipped)?.getObject()

    fun <T> create(fieldClass: Class<T>, adObject: Any?, md: Int?): T? = findObject(ReflectionId.UNCACHEABLE, fieldClass, adObject, md)

    /** Every object of the class inside the ad object, in the order the search meets them. */
    fun <T> getObjectsOrEmpty(fieldClass: Class<T>, adObject: Any?, md: Int?): List<T> {
        val found = ArrayList<T>()
        findResult(ReflectionId.UNCACHEABLE, fieldClass, adObject, md, true) { found.add(it); false }
        return found
    }

    fun <T> findObjectOfClass(reflectionId: ReflectionId, fieldClass: Class<T>, adObject: Any?, md: Int?): T? =
        findObject(reflectionId, fieldClass, adObject, md)

    /** The first object inside the ad object, up to [md] levels deep, with a public method of that name. */
    fun findObjectWithMethod(methodName: String, adObject: Any?, md: Int?): Any? =
        findResult(ReflectionId.UNCACHEABLE, Any::class.java, adObject, md) { candidate ->
            candidate.javaClass.methods.any { it.name == methodName }
        }?.getObject()

    /** The object held, at most [md] levels inside the ad object, in the first field named [key]. */
    fun findByKey(key: String, adObject: Any?, md: Int?): Any? =
        findResult(ReflectionId.UNCACHEABLE, Any::class.java, adObject, md, accept = { false }, acceptField = { it.toString() == key })?.getObject()

    /** The first object inside the ad object, up to [md] levels deep, whose class name holds [classNamePart]. */
    fun searchObject(adObject: Any?, classNamePart: String, md: Int?): ReflectionResult<Any>? =
        findResult(ReflectionId.UNCACHEABLE, Any::class.java, adObject, md) { it.javaClass.name.contains(classNamePart) }

    fun <T> findInActivity(fieldClass: Class<T>, activity: Activity?, md: Int?): T? =
        findObject(ReflectionId.UNCACHEABLE, fieldClass, activity, md)

    /**
     * With [deepSearch], the elements of arrays and collections (and the keys and values of maps)
     * are searched too; [accept] picks among the objects of the class.
     */
    fun <T> findResult(
        reflectionId: ReflectionId,
        fieldClass: Class<T>,
        adObject: Any?,
        md: Int?,
        deepSearch: Boolean = false,
        acceptField: (CachedField) -> Boolean = { false },
        skipped: Array<Class<*>> = emptyArray(),
        accept: (T) -> Boolean = { true }
    ): ReflectionResult<T>? {
        if (adObject == null) return null
        if (reflectionId != ReflectionId.UNCACHEABLE) {
            knownPaths[reflectionId]?.let { path ->
                val read = ReflectionUtils.readField(reflectionId, fieldClass, adObject, "", path, true)
                if (read.isSuccess && accept(fieldClass.cast(read.value))) return ReflectionResult(fieldClass.cast(read.value), path.joinToString("."), path, adObject, path.size)
            }
        }
        // A depth of 0 reads the ad object's own fields, as AdStringFinder takes it.
        val result = search(fieldClass, adObject, if (md == 0) 1 else md ?: DEFAULT_DEPTH, deepSearch, accept, acceptField, skipped) ?: return null
        val path = result.cachedFields
        // A path through collection elements can't be read back field by field, so it isn't kept.
        if (reflectionId != ReflectionId.UNCACHEABLE && path != null && path.size == result.maxDeep) {
            knownPaths[reflectionId] = path
        }
        return result
    }

    private class Node(val value: Any, val fields: CachedFieldList<CachedField>, val depth: Int, val parent: Any?)

    private fun <T> search(fieldClass: Class<T>, root: Any, maxDepth: Int, deepSearch: Boolean, accept: (T) -> Boolean, acceptField: (CachedField) -> Boolean, skipped: Array<Class<*>>): ReflectionResult<T>? {
        val seen = IdentityHashMap<Any, Boolean>()
        val queue = ArrayDeque<Node>()
        queue.add(Node(root, CachedFieldList(), 0, null))
        seen[root] = true
        while (queue.isNotEmpty()) {
            val node = queue.poll()!!
            if (node.depth > 0 && fieldClass.isInstance(node.value) && (accept(fieldClass.cast(node.value)) || node.fields.lastOrNull()?.let(acceptField) == true)) {
                val path = node.fields.joinToString(".")
                return ReflectionResult(fieldClass.cast(node.value), path, node.fields, node.parent, node.depth)
            }
            if (node.depth >= maxDepth || skipped.any { it.isInstance(node.value) }) continue
            for ((child, field) in children(node.value, deepSearch)) {
                if (seen.put(child, true) != null) continue
                val fields = CachedFieldList(node.fields)
                field?.let { fields.add(it) }
                queue.add(Node(child, fields, node.depth + 1, node.value))
            }
        }
        return null
    }

    private fun children(value: Any, deepSearch: Boolean): List<Pair<Any, CachedField?>> {
        val children = ArrayList<Pair<Any, CachedField?>>()
        if (deepSearch) {
            when (value) {
                is Array<*> -> value.filterNotNull().forEach { children.add(it to null) }
                is Collection<*> -> value.filterNotNull().forEach { children.add(it to null) }
                is Map<*, *> -> value.entries.forEach { entry -> listOfNotNull(entry.key, entry.value).forEach { children.add(it to null) } }
            }
        }
        var type: Class<*>? = value.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                try {
                    val cached = CachedField(field)
                    cached.get(value)?.let { children.add(it to cached) }
                } catch (e: Exception) {
                    // A field that can't be opened (a platform class's) is skipped.
                }
            }
            type = type.superclass
        }
        return children
    }
}

/** Finds an object of the class inside an ad object, as [ObjectFactory.create] does. */
fun <T> createObjectByReflection(reflectionId: ReflectionId, fieldClass: Class<T>, adObject: Any?, md: Int?): T? =
    ObjectFactory.create(reflectionId, fieldClass, adObject, md)
