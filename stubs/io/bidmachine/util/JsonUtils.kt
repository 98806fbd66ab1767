// Stand-in for BidMachine's JSON utilities: toJsonObject writes a collected map's keys and values
// into a JSONObject.
@file:JvmName("JsonUtilsKt")
package io.bidmachine.util

import org.json.JSONObject
import unnamed.CollectedValue

fun CollectedValue.toJsonObject(): JSONObject {
    val json = JSONObject()
    keysArray.forEachIndexed { index, key ->
        if (key != null) {
            json.put(key.toString(), valuesArray?.getOrNull(index) ?: JSONObject.NULL)
        }
    }
    return json
}
