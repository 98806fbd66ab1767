// Stand-ins for renamed Room runtime pieces that the Moloco event store names (room-runtime is an
// AAR Maven puts on no class path): qx is the database over android's SQLite (A runs a block in a
// transaction), gc4 a query with its SQL, fh2.l0 a cursor's column index by name.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class qx(@JvmField val sqlite: SQLiteDatabase) {
    fun b() {}

    fun l(query: gc4): Cursor = sqlite.rawQuery(query.sql, null)

    companion object {
        @JvmStatic
        fun A(db: qx, block: Runnable) {
            db.sqlite.beginTransaction()
            try {
                block.run()
                db.sqlite.setTransactionSuccessful()
            } finally {
                db.sqlite.endTransaction()
            }
        }
    }
}

class gc4(@JvmField val sql: String) {
    fun release() {}

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String): gc4 = gc4(sql)
    }
}

object fh2 {
    fun l0(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
