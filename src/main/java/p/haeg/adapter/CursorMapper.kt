package p.haeg.adapter

import android.content.ContentValues
import android.database.Cursor

/** Maps one kind of stored record between a database row and its object. */
abstract class CursorMapper<T> {
    abstract fun mapCursor(cursor: Cursor?): T?

    abstract fun toContentValues(uanData: T?): ContentValues
}
