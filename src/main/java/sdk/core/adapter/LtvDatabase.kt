/*
 * Keeps the SDK's LTV records in the "ltv" table of the shared SdkDatabase. update turns one LtvAd
 * into a row, fetchAll reads every row back into LtvAd objects, and delete removes the row of one
 * impression id.
 */
package sdk.core.adapter

import android.content.ContentValues
import com.mibefen.sdk.engine.features.ltv.LtvAd
import p.haeg.adapter.SdkDatabase

/** The stored LTV records, one per impression id; an update replaces the impression's record. */
object LtvDatabase {
    /**
     * Each method is synchronized on this object, so a write, a full read and a delete never run
     * interleaved from two threads.
     */
    @Synchronized
    fun update(ltvAd: LtvAd) {
        val values = ContentValues().apply {
            put("imp_id", ltvAd.imp_id)
            put("session_id", ltvAd.session_id)
            put("creative_id", ltvAd.creative_id)
            put("padf", ltvAd.padf)
            put("mediation", ltvAd.mediation)
            put("mediation_ver", ltvAd.mediation_ver)
            put("ad_network", ltvAd.ad_network)
            put("ad_network_ver", ltvAd.ad_network_ver)
            put("ad_loaded_ts", ltvAd.ad_loaded_ts)
            put("ad_display_ts", ltvAd.ad_display_ts)
            put("ad_close_ts", ltvAd.ad_close_ts)
            put("ad_clicks", ltvAd.ad_clicks)
            put("revenue", ltvAd.revenue)
            put("precision", ltvAd.precision)
            // Sorting before joining makes the same set always give the same text, e.g. {"b","a"}
            // is stored as "a,b"; an empty set is stored as "".
            put("blocked_triggers", ltvAd.blocked_triggers.sorted().joinToString(","))
        }
        SdkDatabase.getInstance().writableDatabase.replace("ltv", null, values)
    }

    /** Every stored record, as [update] wrote it. */
    @Synchronized
    fun fetchAll(): List<LtvAd> = SdkDatabase.getInstance().readableDatabase.query("ltv", null, null, null, null, null, null).use { row ->
        buildList {
            while (row.moveToNext()) {
                // Columns are read by position, so the table's column order must match these
                // indexes. Column 1 is passed first and column 0 second. The trigger text is split
                // on commas and empties are dropped, so "" reads back as an empty set.
                add(LtvAd(row.getString(1), row.getString(0), row.getString(2), row.getInt(3), row.getInt(4), row.getString(5), row.getInt(6),
                    row.getString(7), row.getLong(8), row.getLong(9), row.getLong(10), row.getInt(11), row.getDouble(12), row.getString(13),
                    row.getString(14).split(",").filter { it.isNotEmpty() }.toMutableSet()))
            }
        }
    }

    @Synchronized
    fun delete(impId: String) {
        // The impression id is bound as an argument rather than pasted into the SQL text; deleting
        // an id with no row changes nothing.
        SdkDatabase.getInstance().writableDatabase.delete("ltv", "imp_id = ?", arrayOf(impId))
    }
}
