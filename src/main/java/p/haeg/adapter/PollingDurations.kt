/*
 * Keeps a poller's most recent durations, at most ten, gives their average as the next wait, and
 * stores them as a JSON object holding a "durations" array.
 */
package p.haeg.adapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The last polling durations of one poller, kept so the next poll starts after their average. */
class PollingDurations(private val durations: MutableList<Long> = mutableListOf()) : PrefixTextView {

    fun addDuration(duration: Long) {
        durations.add(duration)
        // The oldest goes first: with ten kept, an eleventh add removes index 0.
        while (durations.size > MAX_KEPT) durations.removeAt(0)
    }

    /**
     * Integer average: durations 3 and 4 give 7 / 2 = 3; with none kept, the default is returned.
     */
    fun getDurationOr(default: Long): Long = if (durations.isEmpty()) default else durations.sum() / durations.size

    override fun toJSON(): JsonBuilder = JsonBuilder().putJsonArray("durations", JSONArray(durations))

    companion object {
        private const val MAX_KEPT = 10

        fun fromJson(json: String?): PollingDurations? {
            // Null, empty text, a missing array or malformed JSON all give null, not an empty
            // instance.
            if (json.isNullOrEmpty()) return null
            return try {
                val array = JSONObject(json).optJSONArray("durations") ?: return null
                PollingDurations((0 until array.length()).map { array.getLong(it) }.toMutableList())
            } catch (e: JSONException) {
                ErrorLogger.log(e)
                null
            }
        }
    }
}
