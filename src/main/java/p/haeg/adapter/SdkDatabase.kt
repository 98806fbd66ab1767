/*
 * Defines the SDK's SQLite schema at version 1 and keeps one helper per process, built lazily on
 * the context MibeFen holds.
 */
package p.haeg.adapter

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mibefen.sdk.engine.MibeFen

/** The SDK's own database: the UAN reports, LTV records and abnormal-ad records waiting to be sent. */
class SdkDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "ad_quality_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE uan (fr TEXT, me TEXT, me_ver TEXT, an TEXT, an_ver TEXT, desc TEXT, ah_sr TEXT, " +
                "i_f INTEGER, i_d INTEGER, c_l INTEGER, q INTEGER, a_f INTEGER, p_a_f INTEGER, ts INTEGER)"
        )
        // imp_id is the primary key, so a plain insert rejects a second record with the same
        // impression id.
        db.execSQL(
            "CREATE TABLE ltv (imp_id TEXT PRIMARY KEY, session_id TEXT, creative_id TEXT, padf INTEGER, mediation INTEGER, " +
                "mediation_ver TEXT, ad_network INTEGER, ad_network_ver TEXT, ad_loaded_ts INTEGER, ad_display_ts INTEGER, " +
                "ad_close_ts INTEGER, ad_clicks INTEGER, revenue REAL, precision TEXT, blocked_triggers TEXT)"
        )
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE abnormal (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, ts INTEGER, return_ts INTEGER)")
    }

    /**
     * Nothing happens when the version rises, so existing tables keep their old columns.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: SdkDatabase? = null

        /** The database of the context given to MibeFen. */
        fun getInstance(): SdkDatabase = instance ?: synchronized(this) {
            // The second null test inside the lock stops two threads from each building a helper.
            // It throws while MibeFen has no context.
            instance ?: SdkDatabase(checkNotNull(MibeFen.getContext()) { "MibeFen is not initialized" }).also { instance = it }
        }
    }
}
