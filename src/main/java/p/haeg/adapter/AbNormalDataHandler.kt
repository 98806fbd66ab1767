package p.haeg.adapter

/** The stored abnormal-ad records, handed out oldest first in batches. */
class AbNormalDataHandler private constructor() {

    /** The next batch (at most [BATCH]) and whether more records wait behind it. */
    @Synchronized
    fun fetchOrderAbNormalAdsToSend(): Pair<Boolean, List<AbnormalAdRecord>> {
        val db = SdkDatabase.getInstance().readableDatabase
        val records = db.query("abnormal", null, null, null, null, null, "ts", (BATCH + 1).toString()).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(AbnormalAdRecord(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)))
                }
            }
        }
        return (records.size > BATCH) to records.take(BATCH)
    }

    @Synchronized
    fun markSent(records: List<AbnormalAdRecord>) {
        val db = SdkDatabase.getInstance().writableDatabase
        records.forEach { db.delete("abnormal", "id = ?", arrayOf(it.id.toString())) }
    }

    /** Stores a record seen at [timestamp], with no return time yet. */
    @Synchronized
    fun insert(data: String, timestamp: Long) {
        val values = android.content.ContentValues().apply { put("data", data); put("ts", timestamp); put("return_ts", 0L) }
        SdkDatabase.getInstance().writableDatabase.insert("abnormal", null, values)
    }

    /** Gives the records that have no return time yet this one. */
    @Synchronized
    fun updateTimestamp(timestamp: Long) {
        val values = android.content.ContentValues().apply { put("return_ts", timestamp) }
        SdkDatabase.getInstance().writableDatabase.update("abnormal", values, "return_ts = 0", null)
    }

    companion object {
        private const val BATCH = 20

        fun create(): AbNormalDataHandler = AbNormalDataHandler()
    }
}
