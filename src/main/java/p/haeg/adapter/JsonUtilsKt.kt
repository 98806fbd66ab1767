package p.haeg.adapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns the first non-blank string value found in the list for the given key.
 * Null entries are skipped; returns null if no value is found.
 */
internal fun List<JSONObject?>.findFirstNonBlankString(name: String): String? {
    // optString gives an empty string for a missing key, so absent keys and null containers are
    // both skipped by the blank check, and the first usable entry wins.
    for (container in this) {
        val value = container?.optString(name)
        if (!value.isNullOrBlank()) {
            return value
        }
    }
    return null
}

/**
 * Converts a JSONArray of longs into an ArrayList<Long>.
 * Safely handles JSONExceptions by logging the error and returning an empty list.
 */
internal fun JSONArray.toLongList(): ArrayList<Long> = try {
    // One non-numeric element throws out of the loop, so the whole result becomes an empty list,
    // never a partial one.
    val result = ArrayList<Long>(length())
    for (i in 0 until length()) {
        result.add(getLong(i))
    }
    result
} catch (exception: JSONException) {
    ErrorLogger.log(exception)
    ArrayList()
}

/**
 * Converts a JSONArray of strings into an ArrayList<String>.
 * Safely handles JSONExceptions by logging the error and returning an empty list.
 */
internal fun JSONArray.toStringList(): ArrayList<String> = try {
    val result = ArrayList<String>(length())
    for (i in 0 until length()) {
        result.add(getString(i))
    }
    result
} catch (exception: JSONException) {
    ErrorLogger.log(exception)
    ArrayList()
}

/**
 * A null input returns null without parsing; parse failures are left to JsonFieldReader.runSafely.
 */
internal fun parseJsonObject(json: String?): JSONObject? {
    val payload = json ?: return null
    return JsonFieldReader.runSafely { JSONObject(payload) }
}

/**
 * Nothing is caught here: a non-object element throws to the caller, and elements decoded before
 * it stay in the collection.
 */
internal inline fun <T> JSONArray.decodeInto(
    collection: MutableCollection<T>,
    decoder: (JSONObject) -> T,
) {
    for (index in 0 until length()) {
        collection.add(decoder(getJSONObject(index)))
    }
}

/**
 * Converts a JSONArray of integers into a Set<Int>.
 * Safely handles JSONExceptions by logging the error and returning an empty set.
 */
internal fun JSONArray.toIntSet(): Set<Int> = try {
    // Duplicates collapse, e.g. [1, 1, 2] becomes {1, 2}.
    val result = HashSet<Int>(length())
    for (i in 0 until length()) {
        result.add(getInt(i))
    }
    result
} catch (exception: JSONException) {
    ErrorLogger.log(exception)
    emptySet()
}

/**
 * Parses a JSON array string into an ArrayList<Long>.
 * Safely handles JSONExceptions by logging the error and returning an empty list.
 */
internal fun String.toLongListFromString(): ArrayList<Long> = try {
    // Bad JSON text and bad elements both end in an empty list; element errors are caught and
    // logged inside toLongList.
    val array = JSONArray(this)
    array.toLongList()
} catch (exception: JSONException) {
    ErrorLogger.log(exception)
    ArrayList()
}

/**
 * Parses a JSON object string into a Map<String, Boolean>.
 * Safely handles JSONExceptions by logging the error and returning an empty map.
 */
internal fun String?.toBooleanMap(): Map<String, Boolean> {
    // Null or blank text returns an empty map without logging; only malformed non-blank text is
    // logged.
    if (this.isNullOrBlank()) return emptyMap()
    return try {
        val jsonObject = JSONObject(this)
        val mutableMap = mutableMapOf<String, Boolean>()
        jsonObject.keys().forEach { key ->
            if (!key.isNullOrBlank()) {
                // Values that are not booleans become false instead of failing the parse.
                mutableMap[key] = jsonObject.optBoolean(key)
            }
        }
        mutableMap
    } catch (exception: JSONException) {
        ErrorLogger.log(exception)
        emptyMap()
    }
}

/**
 * Parses a JSON array string into a Set<Int>.
 * Safely handles JSONExceptions by logging the error and returning an empty set.
 */
internal fun String.toIntSetFromString(): Set<Int> = try {
    val array = JSONArray(this)
    array.toIntSet()
} catch (exception: JSONException) {
    ErrorLogger.log(exception)
    emptySet()
}

/**
 * Converts a JSONObject into a Map<String, String>, skipping blank keys and values.
 * Safely handles JSONExceptions by logging the error and returning an empty map.
 */
internal fun JSONObject?.toStringMap(): Map<String, String> {
    if (this == null) return emptyMap()
    return try {
        val result = mutableMapOf<String, String>()
        this.keys().forEach { key ->
            val value = this.optString(key)
            // Blank keys and blank values are dropped, e.g. {"a":"","b":"x"} gives {b=x}.
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                result[key] = value
            }
        }
        result
    } catch (exception: JSONException) {
        ErrorLogger.log(exception)
        emptyMap()
    }
}

internal fun <T, R> JSONArray?.mapArray(getter: ThrowingBiFunction<JSONArray, Int, T>, mapper: (T) -> R): List<R>? {
    return this?.let {
        // This return leaves mapArray itself. A null array gives null, a failing element discards
        // everything and gives null, and an empty array gives an empty list.
        return try {
            val result = mutableListOf<R>()
            for (i in 0 until it.length()) {
                result.add(mapper(getter.apply(it, i)))
            }
            result
        } catch (exception: JSONException) {
            ErrorLogger.log(exception)
            null
        }
    }
}

internal fun <T, R> JSONArray?.mapArrayFiltered(getter: ThrowingBiFunction<JSONArray, Int, T>,
                                                mapper: (T) -> R, predicate: (R) -> Boolean): List<R>? {
    return this?.let {
        return try {
            val result = mutableListOf<R>()
            for (i in 0 until it.length()) {
                // The mapper runs on every element, even ones the predicate then drops.
                val mappedItem = mapper(getter.apply(it, i))
                if (predicate(mappedItem)) {
                    result.add(mappedItem)
                }
            }
            result
        } catch (exception: JSONException) {
            ErrorLogger.log(exception)
            null
        }
    }
}

/** The map as a JSON object; its keys must be strings. */
internal fun Map<*, *>.toJsonObject(): JSONObject = JSONObject(this)
