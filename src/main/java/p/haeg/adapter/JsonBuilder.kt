/*
 * Wraps a JSONObject with chainable typed put methods that each return the same builder. Two flags
 * set at construction control skipping: ignoreNulls drops null values, and ignoreNegatives drops
 * negative Int, Long and Double values. Models are stored through their own toJSON builders, enums
 * by name, UUIDs as strings, and collections as new JSONArray instances.
 */
package p.haeg.adapter

import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class JsonBuilder(
    val json: JSONObject = JSONObject(),
    private var ignoreNulls: Boolean = false,
    private var ignoreNegatives: Boolean = false
) {

    constructor(ignoreNulls: Boolean, ignoreNegatives: Boolean) : this(JSONObject(), ignoreNulls, ignoreNegatives)

    companion object {
        @JvmStatic
        fun toJsonArray(items: Collection<PrefixTextView>) : JSONArray {
            val arr = JSONArray()
            items.forEach { arr.put(it.toJSON().json) }
            return arr
        }
    }

    override fun toString(): String {
        return json.toString()
    }

    @Throws(JSONException::class)
    open fun putValue(key: String, value: Any?): JsonBuilder = apply {
        // The return leaves putValue early but still yields this builder, so call chains keep
        // working.
        if (shouldSkip(value)) return this
        json.put(key, value)
    }

    open fun putString(key: String, value: String?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value)
    }

    open fun putInt(key: String, value: Int?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        // An unskipped null counts as 0 here and passes. For example, putInt("a", -3) with
        // ignoreNegatives adds nothing.
        if (ignoreNegatives && (value ?: 0) < 0) return this
        json.put(key, value)
    }

    open fun putLong(key: String, value: Long?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        if (ignoreNegatives && (value ?: 0L) < 0L) return this
        json.put(key, value)
    }

    open fun putDouble(key: String, value: Double?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        if (ignoreNegatives && (value ?: 0.0) < 0.0) return this
        json.put(key, value)
    }

    open fun putBoolean(key: String, value: Boolean?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value)
    }

    @Throws(JSONException::class)
    open fun putJsonObject(key: String, value: JSONObject?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value)
    }

    @Throws(JSONException::class)
    open fun putJsonArray(key: String, value: JSONArray?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value)
    }

    open fun putModel(key: String, value: PrefixTextView?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value?.toJSON()?.json)
    }

    open fun putEnum(key: String, value: Enum<*>?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value?.name)
    }

    @Throws(JSONException::class)
    open fun putUuid(key: String, value: UUID?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        json.put(key, value?.toString())
    }

    /**
     * With ignoreNulls false and a null collection, an empty array is stored under the key; the
     * same holds for the other list methods.
     */
    open fun putIntList(key: String, value: Collection<Int>?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        val array = JSONArray()
        value?.forEach { value ->
            array.put(value)
        }
        json.put(key, array)
    }

    open fun putLongList(key: String, value: Collection<Long>?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        val array = JSONArray()
        value?.forEach { value ->
            array.put(value)
        }
        json.put(key, array)
    }

    open fun putObjectList(key: String, value: Collection<PrefixTextView>?): JsonBuilder = apply {
        if (shouldSkip(value)) return this
        val array = JSONArray()
        value?.forEach { value ->
            array.put(value.toJSON().json)
        }
        json.put(key, array)
    }

    /**
     * Unlike the put methods, remove returns nothing and cannot be chained.
     */
    fun remove(key: String) {
        json.remove(key)
    }

    /**
     * When ignoreNulls is false, nulls still reach json.put, which in org.json removes any
     * existing mapping for the key instead of storing a value.
     */
    private fun shouldSkip(value: Any?): Boolean {
        return value == null && ignoreNulls
    }
}
