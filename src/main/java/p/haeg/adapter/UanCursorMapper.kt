/*
 * Converts UANData to and from database rows. toContentValues writes each field under a short
 * column key, and mapCursor reads the fields back by position 0 to 13. The query's column order
 * must therefore match: failure reason, mediation, mediation version, ad network, ad network
 * version, description, support range, the three flags, quantity, ad format, presentation format
 * and timestamp.
 */
package p.haeg.adapter

import android.content.ContentValues
import android.database.Cursor
import com.mibefen.sdk.engine.features.uan.UANData
import com.mibefen.sdk.engine.features.uan.UANFailureReason

class UanCursorMapper : CursorMapper<UANData>() {

    override fun mapCursor(cursor: Cursor?): UANData? {
        cursor ?: return null

        // Reads the row the cursor is already on without moving it. An empty cursor gives null.
        if (cursor.count >= 1) {
            val failureReason = cursor.getString(0)
            val mediation = cursor.getString(1)
            val mediationVersion = cursor.getString(2)
            val adNetwork = cursor.getString(3)
            val adNetworkVersion = cursor.getString(4)
            val description = cursor.getString(5)
            val supportRange = cursor.getString(6)
            // Flags are stored as integers, and only 1 reads as true.
            val isFreshInstall = cursor.getInt(7) == 1
            val isInitDone = cursor.getInt(8) == 1
            val isConfigLoaded = cursor.getInt(9) == 1
            val quantity = cursor.getInt(10)
            val adFormat = cursor.getInt(11)
            val presentationAdFormat = cursor.getInt(12)
            val timestamp = cursor.getLong(13)
            return UANData(
                quantity,
                UANFailureReason.fromString(failureReason),
                description,
                mediation.toIntOrNull() ?: -1,
                mediationVersion,
                adNetwork.toIntOrNull() ?: -1,
                adNetworkVersion,
                supportRange,
                isFreshInstall,
                isInitDone,
                isConfigLoaded,
                adFormat,
                presentationAdFormat,
                timestamp
            )
        }

        return null
    }

    override fun toContentValues(uanData: UANData?): ContentValues {
        val cv = ContentValues()
        // A null input gives empty ContentValues rather than null.
        if (uanData == null) return cv

        with(uanData) {
            // A missing failure reason is stored as an empty string.
            cv.put("fr", failureReason?.toString() ?: "")
            cv.put("me", mediation.toString())
            cv.put("me_ver", mediationVersion)
            cv.put("an", adNetwork.toString())
            cv.put("an_ver", adNetworkVersion)
            cv.put("desc", description)
            cv.put("ah_sr", ahSDKSupportRange)
            // Boolean values go in here, and mapCursor reads them back with getInt and a
            // comparison to 1.
            cv.put("i_f", isFreshInstall)
            cv.put("i_d", isInitDone)
            cv.put("c_l", isConfigLoaded)
            cv.put("q", quantity)
            cv.put("a_f", adFormat)
            cv.put("p_a_f", presentationAdFormat)
            cv.put("ts", timestamp)
        }

        return cv
    }

}
