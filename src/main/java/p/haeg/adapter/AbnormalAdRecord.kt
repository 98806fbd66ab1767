package p.haeg.adapter

import org.json.JSONObject

/** One stored abnormal-ad record: its data, when it was seen and when the user came back to the app. */
data class AbnormalAdRecord(val id: Long, val data: String, val timestamp: Long, val returnTimestamp: Long) {
    fun toJson(): JSONObject = JSONObject().put("data", data).put("ts", timestamp).put("return_ts", returnTimestamp)
}
