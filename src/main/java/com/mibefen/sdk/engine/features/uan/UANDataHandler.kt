package com.mibefen.sdk.engine.features.uan

import p.haeg.adapter.SdkDatabase
import p.haeg.adapter.UanCursorMapper

/**
 * The stored UAN reports. A report equal to a stored one but for its count and time raises the
 * stored count instead of adding a row.
 */
object UANDataHandler {
    private val mapper = UanCursorMapper()
    private const val SAME = "fr = ? AND me = ? AND an = ? AND desc = ? AND a_f = ?"

    @Synchronized
    fun createOrUpdateUAN(uanData: UANData) {
        val db = SdkDatabase.getInstance().writableDatabase
        val key = arrayOf(uanData.failureReason?.toString() ?: "", uanData.mediation.toString(), uanData.adNetwork.toString(),
            uanData.description, uanData.adFormat.toString())
        val stored = db.query("uan", null, SAME, key, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) mapper.mapCursor(cursor) else null
        }
        if (stored == null) {
            db.insert("uan", null, mapper.toContentValues(uanData))
        } else {
            val values = mapper.toContentValues(uanData.copy(quantity = stored.quantity + uanData.quantity))
            db.update("uan", values, SAME, key)
        }
    }

    @Synchronized
    fun fetchAllUANEvents(): List<UANData> =
        SdkDatabase.getInstance().readableDatabase.query("uan", null, null, null, null, null, "ts").use { cursor ->
            buildList {
                while (cursor.moveToNext()) mapper.mapCursor(cursor)?.let { add(it) }
            }
        }

    /** Removes the stored rows of these reports, as they were read (count and time included). */
    @Synchronized
    fun removeUANEvents(uanEvents: List<UANData>) {
        val db = SdkDatabase.getInstance().writableDatabase
        uanEvents.forEach { uanData ->
            db.delete("uan", "$SAME AND q = ? AND ts = ?", arrayOf(uanData.failureReason?.toString() ?: "",
                uanData.mediation.toString(), uanData.adNetwork.toString(), uanData.description, uanData.adFormat.toString(),
                uanData.quantity.toString(), uanData.timestamp.toString()))
        }
    }
}
